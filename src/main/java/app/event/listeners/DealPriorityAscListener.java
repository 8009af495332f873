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
        // sortingIndex 0 means deal priority ascending. The other sort listeners use 1 to 3.
        fragment.sortingIndex = 0;

        // ReloadCallback dismisses this dialog on both success and failure.
        fragment.progressDialogHelper.showBlocking(fragment.getActivity());
        // The last two arguments are the sort field and direction. The rest pass on the current
        // filters.
        EventFragment.setRequestParams(fragment, fragment.productCount, fragment.categoryId, fragment.productPerPage, fragment.minPrice, fragment.limit, fragment.maxPrice, fragment.brand, fragment.subCategoryId, fragment.filterText, fragment.filterTextId, "e.DealPriority", "asc");
        EventFragment.reloadEvents(fragment);
        //  Dismiss the sorting dialog
        fragment.sortDialog.dismiss();
    }
}
