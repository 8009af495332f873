/*
 * Loads the next page of group buys as the list scrolls near its end, using fields on
 * GroupBuyListingPage as shared paging state.
 */
package app.groupbuy.listing;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;

public class GroupBuyScrollListener extends RecyclerView.OnScrollListener {
    public final GroupBuyListingPage page;
    public GroupBuyScrollListener(GroupBuyListingPage page) {
        this.page = page;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // The offset runs two rows past the last visible one: with row 8 the last shown,
            // pageOffset becomes 10.
            page.pageOffset = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A load starts only while requestLimit is 10, the offset has reached the loaded count,
        // this offset has not already triggered one, and totalCount says more items remain.
        if (page.requestLimit == 10 && page.pageOffset >= page.groupBuys.size() && page.pageOffset != page.itemOffset && page.totalCount > page.groupBuys.size()) {
            page.requestLimit = 5;
            page.loadGroupBuyProducts(page.sortId, page.subCategoryId, page.searchText);
            // Remembering the offset stops repeated scroll events at the same position from
            // loading the same page twice.
            page.itemOffset = page.pageOffset;
        }
    }
}
