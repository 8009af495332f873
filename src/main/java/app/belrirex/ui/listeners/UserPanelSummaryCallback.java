package app.belrirex.ui.listeners;

import android.view.View;

import app.analytics.PriceFormatter;

import app.checkout.web.HomeMainFragment;

import app.events.UserSummaryResponse;

import app.remote.model.UserSummary;

import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class UserPanelSummaryCallback implements f_2<UserSummaryResponse> {
    public final UserPanelFrontFragment fragment;

    public UserPanelSummaryCallback(UserPanelFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<UserSummaryResponse> call, b0_2<UserSummaryResponse> response) {
        if(!response.a() || response.b == null){
            fragment.configHelper.updateCounts(0, 0, 0, 0, 0, 0);
            return;
        }

        final UserSummary data=response.b.getData();
        fragment.configHelper.updateCounts(
                data.getTotalPoint(),
                data.getTotalADCBalance(),
                data.getMyCartCount(),
                data.getWishListCount(),
                data.getGroupBuyCountResponse().getTotalNumberOfCreateGroup(),
                data.getGroupBuyCountResponse().getTotalNumberOfJoinGroup()
        );
        if(data.getTotalPoint()<1){
            HomeMainFragment.pointCounterText.setVisibility(View.GONE);
        }
        else {
            HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
            HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(data.getTotalPoint()));
        }

        int totalPoint = data.getTotalPoint();
        int totalADCBalance = data.getTotalADCBalance();
        data.getMyCartCount();
        int wishListCount = data.getWishListCount();
        data.getGroupBuyCountResponse().getTotalNumberOfCreateGroup();
        data.getGroupBuyCountResponse().getTotalNumberOfJoinGroup();
        fragment.showCounters(
                totalPoint,
                totalADCBalance,
                wishListCount
        );
    }

    @Override
    public void b(d<UserSummaryResponse> call, Throwable t) {
        fragment.configHelper.updateCounts(0, 0, 0, 0, 0, 0);
    }
}
