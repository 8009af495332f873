/*
 * Tracks scrolling of the point list and stores the list's LinearLayoutManager and last visible
 * item position on the point fragment. PointTransactionsCallback later uses both to restore the
 * position after a page loads.
 */
package app.belrirex.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointFragment;

/**
 * PointListScrollListener.java
 * <p>
 * Scroll listener that keeps the point list's layout manager and position on the fragment.
 */

public class PointListScrollListener extends RecyclerView.OnScrollListener {
    public final BelriRexPointFragment fragment;

    public PointListScrollListener(BelriRexPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.layoutManager = (LinearLayoutManager) fragment.recycleviewAjkerPoint.getLayoutManager();
        // Updated on every onScrolled call, so pageIndex follows the latest scroll; scroll-state
        // changes are ignored.
        fragment.pageIndex = fragment.layoutManager.findLastVisibleItemPosition();
    }
}
