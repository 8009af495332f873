package app.home.event;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.categorywise_product.fragments.EventFragment;
import com.belrirex.app.android.events.CategoryWiseEventPercentage;

import app.home.adapter.CategoryListener;
import app.home.event.list.PromoBlockAdapter;
import app.remote.model.EventResponse;

import f.e.a.Glide;

import f0.Call;
import f0.Callback;
import f0.Response;

import u.o.c.BackStackRecord;
import u.o.c.FragmentManager;

public class EventLoadCallback implements Callback<EventResponse> {

    public final CategoryWiseEventPercentage owner;

    public EventLoadCallback(CategoryWiseEventPercentage owner) {
        this.owner = owner;
    }

    @Override
    public void a(Call<EventResponse> call, Response<EventResponse> response) {
        if(response.a()){
            owner.progressBar.setVisibility(View.GONE);
            owner.label = response.b.getEventTitleBanner();
            try {
                Glide.h(owner.N())
                        .v(owner.label)
                        .c0(0.1f)
                        .S(owner.mBouniOfferBannerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.mBouniTextView.setText(response.b.getTitleBng());

            owner.dealsAdapter = new PromoBlockAdapter(response.b.getEventHopageListPayloads());
            owner.mRecyclerView.setAdapter(owner.dealsAdapter);
            owner.dealsAdapter.listener = new CategoryListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the event screen for the tapped offer.
                    EventFragment fragment = EventFragment.newInstance(response.b.getEventHopageListPayloads().get(position).getEventId(),
                            response.b.getEventHopageListPayloads().get(position).getPercentage(),
                            response.b.getEventHopageListPayloads().get(position).getPercentage(),
                            response.b.getEventHopageListPayloads().get(position).getTotalDeals(), 0, 0, 0);

                    FragmentManager fragmentManager = owner.N().P();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.l(R.id.containerHome, fragment, null);
                    transaction.f(null);
                    transaction.g();
                }
            };
        }
    }


    @Override
    public void b(Call<EventResponse> call, Throwable t) {

    }
}
