package app.event.listeners;

import android.view.View;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

/**
 * Sorts by price from low to high
 */
public class PriceAscSortListener implements View.OnClickListener {
    public final EventFragment fragment;

    public PriceAscSortListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.mTextViewSortingHead.setVisibility(View.VISIBLE);
        fragment.mTextViewSortingHead.setText(" \u09a6\u09be\u09ae :  \u09b8\u09ac\u099a\u09c7\u09df\u09c7  \u0995\u09ae  \u09a5\u09c7\u0995\u09c7  \u09ac\u09c7\u09b6\u09bf ");
        fragment.selectedSort = 2;

        fragment.loader.show(fragment.N());
        EventFragment.setParams(fragment, fragment.pageNo, fragment.categoryId, fragment.pageSize, fragment.minPrice, fragment.limit, fragment.maxPrice, fragment.brandId, fragment.subCategoryId, fragment.filterId, fragment.filterValue, "price", "asc");
        EventFragment.loadEvents(fragment);
        //  Dismiss the sorting dialog
        fragment.sortingDialog.dismiss();
    }
}
