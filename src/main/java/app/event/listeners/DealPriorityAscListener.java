package app.event.listeners;

import android.view.View;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

/**
 * Sorts by deal priority in ascending order
 */
public class DealPriorityAscListener implements View.OnClickListener {

    public final EventFragment fragment;

    public DealPriorityAscListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.mTextViewSortingHead.setVisibility(View.VISIBLE);
        fragment.mTextViewSortingHead.setText(" \u099c\u09a8\u09aa\u09cd\u09b0\u09bf\u09df");
        fragment.selectedSort = 0;

        fragment.loader.show(fragment.N());
        EventFragment.setParams(fragment, fragment.pageNo, fragment.categoryId, fragment.pageSize, fragment.minPrice, fragment.limit, fragment.maxPrice, fragment.brandId, fragment.subCategoryId, fragment.filterId, fragment.filterValue, "e.DealPriority", "asc");
        EventFragment.loadEvents(fragment);
        //  Dismiss the sorting dialog
        fragment.sortingDialog.dismiss();
    }
}
