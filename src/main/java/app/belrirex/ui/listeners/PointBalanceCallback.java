package app.belrirex.ui.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.PriceFormatter;

import app.checkout.web.HomeMainFragment;

import app.remote.model.PointBalance;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class PointBalanceCallback implements Callback<PointBalance> {
    public final BelriRexPointConversionFragment fragment;

    public PointBalanceCallback(BelriRexPointConversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PointBalance> call, Response<PointBalance> response) {
        if (!response.isSuccessful() || response.body() == null) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        else {
            if (fragment.configPrefs.getConfigPoint() < 1) {
                HomeMainFragment.pointCounterText.setVisibility(View.GONE);
            } else {
                HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(fragment.configPrefs.getConfigPoint()));
            }
            BelriRexPointConversionFragment belriRexPointConversionFragment = this.fragment;
            belriRexPointConversionFragment.pointBalance = response.body();
            SwipeRefreshLayout swipeRefreshLayout2 = belriRexPointConversionFragment.swipeRefreshLayout;
            if (swipeRefreshLayout2.isRefreshing()) {
                swipeRefreshLayout2.setRefreshing(false);
            }
            fragment.showPointBalance(fragment.pointBalance, fragment.pointSettings);
        }
    }

    @Override
    public void onFailure(Call<PointBalance> call, Throwable t) {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
