package app.event.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

public class EventScrollListener extends RecyclerView.OnScrollListener {
    public final EventFragment fragment;

    public EventScrollListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The layout manager is read again on every scroll event.
        fragment.linearLayoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
        // itemCount holds the last visible position. LoadMoreCallback scrolls back to itemCount -
        // 1 after a page loads.
        fragment.itemCount = fragment.linearLayoutManager.findLastVisibleItemPosition();
    }
}
