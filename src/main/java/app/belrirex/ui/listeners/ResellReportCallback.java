/*
 * Retrofit callback for a page of reseller report rows. It appends the rows to the fragment's
 * list, refreshes the adapter and scrolls back near the first visible position the fragment saved.
 * It then clears the adapter's loading flag whether the call succeeded or failed.
 */
package app.belrirex.ui.listeners;

import com.belrirex.app.android.my_ajker_deal.ResellReportFragment;

import app.remote.model.reselling.ResellerReport;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResellReportCallback implements Callback<ResellerReport>{

    public final ResellReportFragment fragment;

    public ResellReportCallback(ResellReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResellerReport> call, Response<ResellerReport> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                fragment.reports.addAll(response.body().getData().getResellerReport());

                fragment.adapter.notifyDataSetChanged();
                // Returns to four rows before the fragment's saved firstVisiblePosition so the
                // view does not jump after the append.
                fragment.layoutManager.scrollToPositionWithOffset(fragment.firstVisiblePosition - 4, fragment.reports.size());


            }
        }
        // Reached for every response, including unsuccessful ones and empty bodies, so more pages
        // can be requested again.
        fragment.adapter.loading = false;
    }

    @Override
    public void onFailure(Call<ResellerReport> call, Throwable t) {
        fragment.adapter.loading = false;
    }
}
