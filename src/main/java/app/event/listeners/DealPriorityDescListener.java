package app.event.listeners;

import android.view.View;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

/**
 * Sorts by deal priority in descending order
 */
public class DealPriorityDescListener implements View.OnClickListener {

    public final EventFragment fragment;

    public DealPriorityDescListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.mTextViewSortingHead.setVisibility(View.VISIBLE);
        fragment.mTextViewSortingHead.setText(" \u09a8\u09a4\u09c1\u09a8 ");
        fragment.selectedSort = 1;

        fragment.loader.show(fragment.N());
        EventFragment.setParams(fragment, fragment.pageNo, fragment.categoryId, fragment.pageSize, fragment.minPrice, fragment.limit, fragment.maxPrice, fragment.brandId, fragment.subCategoryId, fragment.filterId, fragment.filterValue, "e.DealPriority", "desc");
        EventFragment.loadEvents(fragment);
        //  Dismiss the sorting dialog
        fragment.sortingDialog.dismiss();
    }
}
