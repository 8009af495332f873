package app.event.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.remote.model.EventDeal;

import f0.b0_2;
import f0.d;
import f0.f_2;

import java.util.List;

public class LoadMoreCallback implements f_2<List<EventDeal>> {

    public final EventFragment fragment;

    public LoadMoreCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<List<EventDeal>> call, b0_2<List<EventDeal>> response) {
        fragment.loadMoreProgressBar.setVisibility(View.GONE);
        if (response.a()) {
            if (response.b != null) {
                //  add loaded data
                fragment.productList.addAll(response.b);
                fragment.eventRecyclerView.setAdapter(fragment.eventAdapter);
                fragment.linearLayoutManager = (LinearLayoutManager) fragment.eventRecyclerView.getLayoutManager();
                fragment.linearLayoutManager.B1((fragment.page - 1), fragment.productList.size());

                fragment.eventAdapter.loading = false;

                //  Bind listener
                fragment.eventAdapter.listener = new EventItemListenerImpl(fragment);
            }
        }
    }

    @Override
    public void b(d<List<EventDeal>> call, Throwable t) {
        fragment.loadMoreProgressBar.setVisibility(View.GONE);
    }
}
