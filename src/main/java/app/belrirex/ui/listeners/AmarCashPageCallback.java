/*
 * Retrofit callback for one page of cash transactions. It appends the page to the fragment's list,
 * refreshes the adapter and scrolls near the last position the scroll listener recorded. It clears
 * the adapter's loadingMore flag on every outcome so the next page can be requested.
 */
package app.belrirex.ui.listeners;

import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

import app.remote.model.AdCashResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmarCashPageCallback implements Callback<AdCashResponse>{

    public final AmarAjkerCashFragment fragment;

    public AmarCashPageCallback(AmarAjkerCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AdCashResponse> call, Response<AdCashResponse> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {

                fragment.transactions.addAll(response.body().getADCashTransactionDetails());
                fragment.adapter.notifyDataSetChanged();

                // pendingCount is the last visible position saved by AmarCashScrollListener, so
                // the list returns to four rows above where the user was.
                fragment.layoutManager.scrollToPositionWithOffset((fragment.pendingCount - 4), (fragment.transactions.size()));
                fragment.adapter.loadingMore = false;


            }
        }
        // This also runs for unsuccessful responses and empty bodies, so a failed page never
        // leaves loading stuck on.
        fragment.adapter.loadingMore = false;
    }

    @Override
    public void onFailure(Call<AdCashResponse> call, Throwable t) {
        fragment.adapter.loadingMore = false;
    }
}
