/*
 * Fills an event screen owned by a CategoryWiseEventPercentage once a Retrofit EventResponse
 * arrives. On success it hides the progress bar, loads the banner image with Glide, sets the
 * Bengali title, and attaches a PromoBlockAdapter over the event payload list. The adapter's click
 * listener builds an EventFragment from the tapped payload and swaps it into the home container
 * with back-stack entry. Failures and non-success responses leave the screen untouched.
 */
package app.home.event;

import com.bumptech.glide.Glide;
import androidx.fragment.app.FragmentManager;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.categorywise_product.fragments.EventFragment;
import com.belrirex.app.android.events.CategoryWiseEventPercentage;

import app.home.adapter.CategoryListener;
import app.home.event.list.PromoBlockAdapter;
import app.remote.model.EventResponse;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.fragment.app.FragmentTransaction;

public class EventLoadCallback implements Callback<EventResponse> {

    /**
     * The fragment whose views and fields this callback writes into.
     */
    public final CategoryWiseEventPercentage owner;

    public EventLoadCallback(CategoryWiseEventPercentage owner) {
        this.owner = owner;
    }

    /**
     * A non-2xx response skips the whole block, so the progress bar stays visible.
     */
    @Override
    public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
        if(response.isSuccessful()){
            owner.progressBar.setVisibility(View.GONE);
            // The banner URL is kept on the owner as well as being used as the Glide source.
            owner.label = response.body().getEventTitleBanner();
            // Glide.with throws for a destroyed activity; catching here lets the title and list
            // still be filled.
            try {
                Glide.with(owner.getActivity())
                        .load(owner.label)
                        .thumbnail(0.1f)
                        .into(owner.mBouniOfferBannerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.mBouniTextView.setText(response.body().getTitleBng());

            // The same payload list backs both the adapter rows and the click handler, so a
            // position maps to the same offer in both.
            owner.dealsAdapter = new PromoBlockAdapter(response.body().getEventHopageListPayloads());
            owner.mRecyclerView.setAdapter(owner.dealsAdapter);
            // Set after setAdapter, but before any tap can arrive, since taps are handled on the
            // same main thread after this callback returns.
            owner.dealsAdapter.listener = new CategoryListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the event screen for the tapped offer.
                    EventFragment fragment = EventFragment.newInstance(response.body().getEventHopageListPayloads().get(position).getEventId(),
                            response.body().getEventHopageListPayloads().get(position).getPercentage(),
                            response.body().getEventHopageListPayloads().get(position).getPercentage(),
                            response.body().getEventHopageListPayloads().get(position).getTotalDeals(), 0, 0, 0);

                    // Replacing the fragment in containerHome and adding the transaction to the
                    // back stack lets Back return to this event list.
                    FragmentManager fragmentManager = owner.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.containerHome, fragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            };
        }
    }


    /**
     * Nothing is shown on failure; the progress bar keeps spinning.
     */
    @Override
    public void onFailure(Call<EventResponse> call, Throwable t) {

    }
}
