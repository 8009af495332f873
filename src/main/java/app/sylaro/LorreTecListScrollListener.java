/*
 * Drives paging for the list fragment. On every scroll it sets fragment.page to the last visible
 * position plus two. When the paging conditions hold, it asks the fragment to load more deals. It
 * reads and writes limit, page, offset, totalCount and freeProducts on the fragment.
 */
package app.sylaro;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

public class LorreTecListScrollListener extends RecyclerView.OnScrollListener {

    public final LorreTec_List_Fragment fragment;

    public LorreTecListScrollListener(LorreTec_List_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        try {
            // A last visible position of 9 gives page 11. If the layout manager is not a
            // LinearLayoutManager, the cast throws, the exception is caught, and page keeps its
            // previous value.
            fragment.page = 2 + ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: 10 deals loaded, totalCount 25, last visible position 9. Page 11 is at least
        // 10, so a load fires when limit is 10 and offset is not 11.
        if (
                fragment.limit == 10 &&
                        fragment.page >= fragment.freeProducts.size() &&
                        fragment.page != fragment.offset &&
                        fragment.totalCount > fragment.freeProducts.size()
        ) {
            // Setting limit to 5 blocks further loads until limit is set back to 10.
            fragment.limit = 5;
            fragment.loadFreeProducts();
            // Records the page that triggered this load, so scrolling that reaches the same page
            // value does not trigger it again.
            fragment.offset = fragment.page;
        }
    }
}
