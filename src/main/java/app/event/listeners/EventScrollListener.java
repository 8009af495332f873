package app.event.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

public class EventScrollListener extends RecyclerView.r {
    public final EventFragment fragment;

    public EventScrollListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        fragment.linearLayoutManager = (LinearLayoutManager) fragment.eventRecyclerView.getLayoutManager();
        fragment.page = fragment.linearLayoutManager.l1();
    }
}
