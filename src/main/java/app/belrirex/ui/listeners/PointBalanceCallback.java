package app.belrirex.ui.listeners;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.PriceFormatter;

import app.checkout.web.HomeMainFragment;

import app.remote.model.PointBalance;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class PointBalanceCallback implements f_2<PointBalance> {
    public final BelriRexPointConversionFragment fragment;

    public PointBalanceCallback(BelriRexPointConversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<PointBalance> call, b0_2<PointBalance> response) {
        if (!response.a() || response.b == null) {
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
            if (swipeRefreshLayout.i) {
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
            belriRexPointConversionFragment.pointBalance = response.b;
            SwipeRefreshLayout swipeRefreshLayout2 = belriRexPointConversionFragment.swipeRefreshLayout;
            if (swipeRefreshLayout2.i) {
                swipeRefreshLayout2.setRefreshing(false);
            }
            fragment.showPointBalance(fragment.pointBalance, fragment.pointSettings);
        }
    }

    @Override
    public void b(d<PointBalance> call, Throwable t) {
        SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
        if (swipeRefreshLayout.i) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
