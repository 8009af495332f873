package app.event.listeners;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.category.adapter.EventAdapter;
import app.remote.model.EventDeal;

import f0.b0_2;
import f0.d;
import f0.f_2;

import java.util.List;

import app.util.ViewInflater;

public class FirstPageCallback implements f_2<List<EventDeal>> {
    public final EventFragment fragment;

    public FirstPageCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<List<EventDeal>> call, b0_2<List<EventDeal>> response) {
        if (response.a()) {
            if (response.b != null) {
                //  Hiding progress bar and showing recyclerview
                fragment.eventProgressBar.setVisibility(View.GONE);
                fragment.eventRecyclerView.setVisibility(View.VISIBLE);
                //  Set data to recyclerview
                fragment.productList.addAll(response.b);
                fragment.eventAdapter = new EventAdapter(fragment.productList, fragment.eventRecyclerView, fragment.N());
                fragment.eventRecyclerView.setAdapter(fragment.eventAdapter);

                fragment.eventRecyclerView.i(new EventScrollListener(fragment));

                fragment.eventAdapter.loadMoreListener = new LoadMoreTrigger(fragment);

                //  Bind listener
                EventFragment.bindAdapterListener(fragment);
            }
        }
    }

    @Override
    public void b(d<List<EventDeal>> call, Throwable t) {
        Log.e("Event", ViewInflater.newBuilder("onFailure: ").append(String.valueOf(t)).toString());
    }
}
