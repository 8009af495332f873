/*
 * Takes the user summary reply and caches six counters through configHelper.saveConfig: points,
 * ADC balance, cart, wishlist, and created and joined groups. On success it also shows or hides
 * the home point counter and passes points, balance and wishlist count to showCounters. An error
 * response, a null body or a network failure saves zeros for all six.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import app.analytics.PriceFormatter;

import app.checkout.web.HomeMainFragment;

import app.events.UserSummaryResponse;

import app.remote.model.UserSummary;

import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class UserPanelSummaryCallback implements Callback<UserSummaryResponse> {
    public final UserPanelFrontFragment fragment;

    public UserPanelSummaryCallback(UserPanelFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<UserSummaryResponse> call, Response<UserSummaryResponse> response) {
        if(!response.isSuccessful() || response.body() == null){
            // Zeros replace any earlier cached counters, so stale values do not survive a failed
            // refresh.
            fragment.configHelper.saveConfig(0, 0, 0, 0, 0, 0);
            return;
        }

        final UserSummary data=response.body().getData();
        fragment.configHelper.saveConfig(
                data.getTotalPoint(),
                data.getTotalADCBalance(),
                data.getMyCartCount(),
                data.getWishListCount(),
                data.getGroupBuyCountResponse().getTotalNumberOfCreateGroup(),
                data.getGroupBuyCountResponse().getTotalNumberOfJoinGroup()
        );
        // A total below 1, e.g. 0, hides the counter, and 1 or more shows it formatted.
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
        // Only three of the six values reach showCounters. Cart and group counts go only to the
        // saved config.
        fragment.showCounters(
                totalPoint,
                totalADCBalance,
                wishListCount
        );
    }

    @Override
    public void onFailure(Call<UserSummaryResponse> call, Throwable t) {
        fragment.configHelper.saveConfig(0, 0, 0, 0, 0, 0);
    }
}
