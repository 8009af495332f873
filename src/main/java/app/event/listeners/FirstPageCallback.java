package app.event.listeners;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.category.adapter.EventAdapter;
import app.remote.model.EventDeal;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import app.util.ViewInflater;

/**
 * Builds the event list from the first page. It creates the adapter and wires up scroll and
 * load-more handling.
 */
public class FirstPageCallback implements Callback<List<EventDeal>> {
    public final EventFragment fragment;

    public FirstPageCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<EventDeal>> call, Response<List<EventDeal>> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                //  Hiding progress bar and showing recyclerview
                fragment.progressBar.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                //  Set data to recyclerview
                fragment.eventDeals.addAll(response.body());
                fragment.eventAdapter = new EventAdapter(fragment.eventDeals, fragment.recyclerView, fragment.getActivity());
                fragment.recyclerView.setAdapter(fragment.eventAdapter);

                // Each successful call adds another EventScrollListener to the same recycler view.
                fragment.recyclerView.addOnScrollListener(new EventScrollListener(fragment));

                fragment.eventAdapter.loadMoreListener = new LoadMoreTrigger(fragment);

                //  Bind listener
                EventFragment.attachItemListener(fragment);
            }
        }
    }

    @Override
    public void onFailure(Call<List<EventDeal>> call, Throwable t) {
        // On failure the progress bar stays visible and the list stays hidden.
        Log.e("Event", ViewInflater.newBuilder("onFailure: ").append(String.valueOf(t)).toString());
    }
}
