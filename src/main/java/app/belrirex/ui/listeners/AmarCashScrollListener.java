/*
 * Records the last visible row of the cash list on every scroll, where AmarCashPageCallback reads
 * it to restore the scroll position after a page loads.
 */
package app.belrirex.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

public class AmarCashScrollListener extends RecyclerView.OnScrollListener {

    public final AmarAjkerCashFragment fragment;


    public AmarCashScrollListener(AmarAjkerCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Re-reads the layout manager on each scroll and keeps it in the fragment; the cast
        // requires the RecyclerView to use a LinearLayoutManager.
        fragment.layoutManager = (LinearLayoutManager) fragment.recycleviewAjkerCash.getLayoutManager();
        fragment.pendingCount = fragment.layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }
}
