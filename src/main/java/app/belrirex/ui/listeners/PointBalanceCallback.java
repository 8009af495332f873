/*
 * Receives the cash conversion rate chart for the point conversion screen. On an error response or
 * a null body it only stops the swipe-refresh spinner. On success it updates the home point
 * counter from the cached point count, stores the chart on the fragment, stops the spinner, and
 * passes the chart and the count to updateRateData. A network failure only stops the spinner.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.PriceFormatter;

import app.checkout.web.HomeMainFragment;

import app.remote.model.CashConversionRateChart;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class PointBalanceCallback implements Callback<CashConversionRateChart> {
    public final BelriRexPointConversionFragment fragment;

    public PointBalanceCallback(BelriRexPointConversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CashConversionRateChart> call, Response<CashConversionRateChart> response) {
        if (!response.isSuccessful() || response.body() == null) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefresh;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        else {
            // The point count comes from configPrefs, not from this reply. A count below 1, e.g.
            // 0, hides the counter, and 1 or more shows it formatted.
            if (fragment.configPrefs.getConfigPoint() < 1) {
                HomeMainFragment.pointCounterText.setVisibility(View.GONE);
            } else {
                HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(fragment.configPrefs.getConfigPoint()));
            }
            BelriRexPointConversionFragment belriRexPointConversionFragment = this.fragment;
            // Stored before updateRateData, so the fragment field and the argument are the same
            // object.
            belriRexPointConversionFragment.pointRateInfo = response.body();
            SwipeRefreshLayout swipeRefreshLayout2 = belriRexPointConversionFragment.swipeRefresh;
            if (swipeRefreshLayout2.isRefreshing()) {
                swipeRefreshLayout2.setRefreshing(false);
            }
            fragment.updateRateData(fragment.pointRateInfo, fragment.configPrefs.getConfigPoint());
        }
    }

    @Override
    public void onFailure(Call<CashConversionRateChart> call, Throwable t) {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefresh;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
