/*
 * Opens the category screen for one tapped subcategory. It builds a fragment from the adapter's
 * parent categoryId and the subcategory at the stored position, then replaces the home container
 * with it on the back stack. After that it logs an analytics click. The sub-subcategory id and the
 * third-party id are passed as 0.
 */
package app.category;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.home.HomeActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;

public class SubCategoryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final int position;
    public final SubCategoryAdapter.SubCategoryViewHolder holder;

    public SubCategoryClickListener(SubCategoryAdapter adapter, int position, SubCategoryAdapter.SubCategoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        Log.e("newAddition2", adapter.subCategories.get(position).getCategoryRoutingName());
        NewCategoryWiseFragment categoryWiseFragment = NewCategoryWiseFragment.newInstanceWithSubCategory(true, adapter.categoryId, adapter.subCategories.get(position).getSubCategoryId(), 0, adapter.subCategories.get(position).getSubCategoryName(), true, 0, adapter.subCategories.get(position).getCategoryRoutingName(), 0, false, 0);


        // The holder view's context is cast to HomeActivity with no try block, so a different host
        // throws here, before the analytics call is reached.
        FragmentManager fragmentManager = ((HomeActivity) holder.itemView.getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.containerHome, categoryWiseFragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
        Context context = holder.itemView.getContext();
        // Reached only after the commit above succeeds. The label is the fixed "Sc", and the
        // sub-subcategory id is 0.
        AnalyticsTracker.trackCategoryClick(context, "Sc", adapter.categoryId, adapter.subCategories.get(position).getSubCategoryId(), 0, 0);
    }
}
