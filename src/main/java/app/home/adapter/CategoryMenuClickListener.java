/*
 * Switches the open mid-page category screen to a tapped category. When the tapped menu id differs
 * from the fragment's current one, it shows the progress bar and enqueues a category request with
 * an ObteRaCategoryCallback for the new id. It then records the new id and title on the fragment.
 */
package app.home.adapter;

import android.view.View;

import app.category.selection.ObteRaCategoryCallback;
import app.category.selection.ObteRaFragmentHolder;

public class CategoryMenuClickListener implements View.OnClickListener {
    public final MidPageCategoryAdapter adapter;
    public final int position;

    public CategoryMenuClickListener(MidPageCategoryAdapter midPageCategoryAdapter, int position) {
        this.adapter = midPageCategoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MidPageCategoryAdapter.MidPageCategoryCallback callback = this.adapter.callback;
        int mobileMenuId = this.adapter.items.get(this.position).getMobileMenuId();
        String blockNameBangla = this.adapter.items.get(this.position).getBlockNameBangla();
        // The adapter's callback must be an ObteRaFragmentHolder; any other implementation fails
        // this cast.
        ObteRaFragmentHolder obteRaFragmentHolder = (ObteRaFragmentHolder) callback;
        // Tapping the category already shown does nothing, so no duplicate request is sent.
        if (obteRaFragmentHolder.fragment.categoryId != mobileMenuId) {
            obteRaFragmentHolder.fragment.progressBar.setVisibility(View.VISIBLE);
            obteRaFragmentHolder.fragment.obteRaCategoryApi.getCategoryInfoForObtera(mobileMenuId).enqueue(new ObteRaCategoryCallback(obteRaFragmentHolder.fragment, mobileMenuId));
            obteRaFragmentHolder.fragment.categoryId = mobileMenuId;
            obteRaFragmentHolder.fragment.categoryTitle = blockNameBangla;
        }
    }
}
