/*
 * Handles a tap on one mid-page category block. It builds a category fragment from that block's
 * ids and names, records an analytics event, then swaps the fragment into the home screen's
 * container with a back-stack entry. It reads the block list and the context straight from the
 * adapter, and the adapter sets that context only when it creates a view.
 */
package app.category;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.home.HomeActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;

public class CategoryClickListener implements View.OnClickListener {
    public final MidPageCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(MidPageCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        NewCategoryWiseFragment categoryWiseFragment = NewCategoryWiseFragment.newInstanceWithSubCategory(true, adapter.blocks.get(position).getCategoryId(), adapter.blocks.get(position).getSubCategoryId(), adapter.blocks.get(position).getSubSubCategoryId(), adapter.blocks.get(position).getBlockNameBangla(), true, adapter.blocks.get(position).getThirdPartyCategoryId(), adapter.blocks.get(position).getRoutingName(), adapter.blocks.get(position).getIsHoursAvailable(), true, 0);
        // The event is logged before the transaction, so it is recorded even when the navigation
        // below fails.
        AnalyticsTracker.trackCategoryClick(adapter.context, "ObteRa_SubCategory_" + adapter.blocks.get(position).getRoutingName(), adapter.blocks.get(position).getCategoryId(), adapter.blocks.get(position).getSubCategoryId(), adapter.blocks.get(position).getSubSubCategoryId(), 0);
        // If the context is not a HomeActivity, the cast throws and the exception is dropped, so
        // the tap has no visible effect.
        try {
            FragmentManager fragmentManager = ((HomeActivity) adapter.context).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.containerHome, categoryWiseFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception ignored) {

        }


    }
}
