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
        // sortingIndex 1 means deal priority descending.
        fragment.sortingIndex = 1;

        // ReloadCallback dismisses this dialog on both success and failure.
        fragment.progressDialogHelper.showBlocking(fragment.getActivity());
        // The last two arguments set the sort to deal priority, descending. The other arguments
        // keep the current filters.
        EventFragment.setRequestParams(fragment, fragment.productCount, fragment.categoryId, fragment.productPerPage, fragment.minPrice, fragment.limit, fragment.maxPrice, fragment.brand, fragment.subCategoryId, fragment.filterText, fragment.filterTextId, "e.DealPriority", "desc");
        EventFragment.reloadEvents(fragment);
        //  Dismiss the sorting dialog
        fragment.sortDialog.dismiss();
    }
}
