package app.event.listeners;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.analytics.PriceFormatter;
import app.remote.model.EventDealsCount;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Shows the event deal count. totalProductCount also bounds the paging in LoadMoreTrigger.
 */
public class CountCallback implements Callback<EventDealsCount> {

    public final EventFragment fragment;

    public CountCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<EventDealsCount> call, Response<EventDealsCount> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                fragment.totalProductCount = response.body().getCount();
                fragment.mTextViewToalCount.setText(PriceFormatter.format(String.valueOf(fragment.totalProductCount)));

            }
        }
    }


    /**
     * Failures are ignored, so the previous count and its text stay as they are.
     */
    @Override
    public void onFailure(Call<EventDealsCount> call, Throwable t) {

    }
}
