package app.event.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.remote.model.EventDeal;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

public class LoadMoreCallback implements Callback<List<EventDeal>> {

    public final EventFragment fragment;

    public LoadMoreCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<EventDeal>> call, Response<List<EventDeal>> response) {
        // This is hidden before the response is checked, so unsuccessful or empty responses clear
        // it too.
        fragment.loadMoreProgressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                //  add loaded data
                fragment.eventDeals.addAll(response.body());
                // Setting the adapter again rebinds all rows and resets the scroll. The scroll
                // below restores it, so itemCount 14 scrolls to position 13.
                fragment.recyclerView.setAdapter(fragment.eventAdapter);
                fragment.linearLayoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();
                fragment.linearLayoutManager.scrollToPositionWithOffset((fragment.itemCount - 1), fragment.eventDeals.size());

                // Only a successful page resets this here. onFailure resets it as well.
                fragment.eventAdapter.loading = false;

                //  Bind listener
                fragment.eventAdapter.listener = new EventItemListenerImpl(fragment);
            }
        }
    }

    @Override
    public void onFailure(Call<List<EventDeal>> call, Throwable t) {
        fragment.loadMoreProgressBar.setVisibility(View.GONE);
        fragment.eventAdapter.loading = false;
    }
}
