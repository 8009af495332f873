/*
 * Records the last visible row of a BT_GO_Fragment's list while it scrolls.
 */
package app.coupon.bogo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.coupon_management.BT_GO_Fragment;

public class BtGoScrollListener extends RecyclerView.OnScrollListener {
    public final BT_GO_Fragment fragment;

    public BtGoScrollListener(BT_GO_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        fragment.linearLayoutManager = (LinearLayoutManager) fragment.mEventRecyclerView.getLayoutManager();
        // The position is stored in currentPage on each scroll, and BtGoLoadMoreCallback subtracts
        // four from it to restore the view after a page is appended. The cast needs a
        // LinearLayoutManager or a subclass of it.
        fragment.currentPage = fragment.linearLayoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }
}
