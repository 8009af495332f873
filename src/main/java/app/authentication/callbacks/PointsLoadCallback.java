/*
 * Finishes sign-in once the user summary request returns. A successful reply with a body saves the
 * summary's totals and counts through appPrefs.saveConfig and updates the home screen's point
 * counter. Any other outcome, including a network failure, saves zeros. Every path then ends the
 * host activity with RESULT_OK and the sign-in success message under the "login" extra.
 */
package app.authentication.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNew;

import app.checkout.web.HomeMainFragment;
import app.events.UserSummaryResponse;
import app.analytics.PriceFormatter;
import app.remote.model.UserSummary;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class PointsLoadCallback implements Callback<UserSummaryResponse> {
    public final SignInNew activity;

    public PointsLoadCallback(SignInNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserSummaryResponse> call, Response<UserSummaryResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            UserSummary userSummary = response.body().getData();
            // getData() and getGroupBuyCountResponse() are dereferenced without checks, so a body
            // lacking either throws here.
            activity.appPrefs.saveConfig(userSummary.getTotalPoint(), userSummary.getTotalADCBalance(),
                    userSummary.getMyCartCount(), userSummary.getWishListCount(), userSummary.getGroupBuyCountResponse().getTotalNumberOfCreateGroup(),
                    userSummary.getGroupBuyCountResponse().getTotalNumberOfJoinGroup());
            // Totals below 1 hide the counter instead of showing 0.
            if (userSummary.getTotalPoint() < 1) {
                // The counter is a static field that may be null, so each access to it is guarded.
                if (HomeMainFragment.pointCounterText != null) {
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                }


            } else {
                Log.e("responseBodyPo", String.valueOf(response.body().getData().toString()));
                if (HomeMainFragment.pointCounterText != null) {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);

                    // The point total passes through PriceFormatter.format twice before it is
                    // displayed.
                    HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format
                            (PriceFormatter.format(userSummary.getTotalPoint())));
                }

            }
            Intent intent = new Intent();
            intent.putExtra("login", activity.getString(R.string.success_in_signin));
            activity.hostActivity.setResult(Activity.RESULT_OK, intent);
            activity.hostActivity.finish();
        } else {
            // An unsuccessful or empty reply still reports success to the caller, with all six
            // stored values reset to 0.
            activity.appPrefs.saveConfig(0, 0,
                    0, 0, 0, 0);
            Intent intent = new Intent();
            intent.putExtra("login", activity.getString(R.string.success_in_signin));
            activity.hostActivity.setResult(Activity.RESULT_OK, intent);
            activity.hostActivity.finish();
        }
    }

    @Override
    public void onFailure(Call<UserSummaryResponse> call, Throwable t) {
        // Same outcome as an unsuccessful reply, so a lost connection still closes the sign-in
        // screen with a success result.
        activity.appPrefs.saveConfig(0, 0,
                0, 0, 0, 0);
        Intent intent = new Intent();
        intent.putExtra("login", activity.getString(R.string.success_in_signin));
        activity.hostActivity.setResult(Activity.RESULT_OK, intent);
        activity.hostActivity.finish();
    }
}
