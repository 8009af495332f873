/*
 * Opens the mid-page category screen for one tapped category. It reads the category's menu id and
 * Bangla name from the adapter's list at the stored position, then hands them and the whole list
 * to a new ObteRaCategoryMidPageFragment. That fragment replaces the home container on the back
 * stack, and the tap is logged.
 */
package app.home.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.ObteRaCategoryMidPageFragment;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AnalyticsTracker;
import app.remote.model.ObteraCategory;

import java.util.List;


public class CategoryClickListener implements View.OnClickListener {
    public final ObteRaCategoryAdapter adapter;
    /**
     * Fixed when the row is bound, so it must still index the adapter's list when the click
     * arrives.
     */
    public final int position;

    public CategoryClickListener(ObteRaCategoryAdapter obteRaCategoryAdapter, int position) {
        this.adapter = obteRaCategoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int mobileMenuId = this.adapter.items.get(this.position).getMobileMenuId();
        String blockNameBangla = this.adapter.items.get(this.position).getBlockNameBangla();
        List<ObteraCategory> items = this.adapter.items;
        ObteRaCategoryMidPageFragment obteRaCategoryMidPageFragment = new ObteRaCategoryMidPageFragment();
        obteRaCategoryMidPageFragment.categoryId = mobileMenuId;
        obteRaCategoryMidPageFragment.categoryTitle = blockNameBangla;
        obteRaCategoryMidPageFragment.midCategories = items;
        // Assumes the adapter's context is a HomeActivity; any other context fails this cast.
        FragmentManager fragmentManager = ((HomeActivity) this.adapter.context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.containerHome, obteRaCategoryMidPageFragment);
        // The back-stack entry lets Back return to the previous screen.
        transaction.addToBackStack(null);
        transaction.commit();
        AnalyticsTracker.trackCategoryClick(this.adapter.context, "ObteRa_Category", 0, 0, 0, this.adapter.items.get(this.position).getMobileMenuId());
    }
}
