package app.event.listeners;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.remote.model.EventDeal;

import f0.b0_2;
import f0.d;
import f0.f_2;

import java.util.List;

public class ReloadCallback implements f_2<List<EventDeal>> {

    public final EventFragment fragment;

    public ReloadCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<List<EventDeal>> call, b0_2<List<EventDeal>> response) {

        if (response.a()) {
            if (response.b != null) {

                fragment.productList.clear();
                fragment.productList.addAll(response.b);
                fragment.eventRecyclerView.setAdapter(fragment.eventAdapter);
                try {
                    fragment.loader.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //  Bind listener
                EventFragment.bindAdapterListener(fragment);
            }
        }
    }

    @Override
    public void b(d<List<EventDeal>> call, Throwable t) {
    }
}
