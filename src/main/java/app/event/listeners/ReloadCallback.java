package app.event.listeners;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.remote.model.EventDeal;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

public class ReloadCallback implements Callback<List<EventDeal>> {

    public final EventFragment fragment;

    public ReloadCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<EventDeal>> call, Response<List<EventDeal>> response) {
        // The dismiss is wrapped so that a dialog already gone does not stop the response from
        // being handled.
        try {
            fragment.progressDialogHelper.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response.isSuccessful()) {
            if (response.body() != null) {

                // The list is cleared and refilled in place, not reassigned, because eventDeals is
                // the list handed to the EventAdapter.
                fragment.eventDeals.clear();
                fragment.eventDeals.addAll(response.body());
                fragment.recyclerView.setAdapter(fragment.eventAdapter);
                //  Bind listener
                EventFragment.attachItemListener(fragment);
            }
        }
    }

    @Override
    public void onFailure(Call<List<EventDeal>> call, Throwable t) {
        try {
            fragment.progressDialogHelper.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
