package app.event.listeners;

import android.view.View;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

/**
 * Sorts by price from high to low
 */
public class PriceDescSortListener implements View.OnClickListener {
    public final EventFragment fragment;

    public PriceDescSortListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.mTextViewSortingHead.setVisibility(View.VISIBLE);
        fragment.mTextViewSortingHead.setText("\u09a6\u09be\u09ae :  \u09b8\u09ac\u099a\u09c7\u09df\u09c7  \u09ac\u09c7\u09b6\u09bf  \u09a5\u09c7\u0995\u09c7  \u0995\u09ae ");
        // sortingIndex 3 means price descending.
        fragment.sortingIndex = 3;

        // ReloadCallback dismisses this dialog on both success and failure.
        fragment.progressDialogHelper.showBlocking(fragment.getActivity());
        // The last two arguments set the sort to price, descending. The other arguments keep the
        // current filters.
        EventFragment.setRequestParams(fragment, fragment.productCount, fragment.categoryId, fragment.productPerPage, fragment.minPrice, fragment.limit, fragment.maxPrice, fragment.brand, fragment.subCategoryId, fragment.filterText, fragment.filterTextId, "price", "desc");
        EventFragment.reloadEvents(fragment);
        //  Dismiss the sorting dialog
        fragment.sortDialog.dismiss();
    }
}
