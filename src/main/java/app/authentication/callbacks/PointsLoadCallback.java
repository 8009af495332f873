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

import f0.b0_2;
import f0.d;
import f0.f_2;

public class PointsLoadCallback implements f_2<UserSummaryResponse> {
    public final SignInNew activity;

    public PointsLoadCallback(SignInNew activity) {
        this.activity = activity;
    }

    @Override
    public void a(d<UserSummaryResponse> call, b0_2<UserSummaryResponse> response) {
        if (response.a() && response.b != null) {
            UserSummary userSummary = response.b.getData();
            activity.appPrefs.d(userSummary.getTotalPoint(), userSummary.getTotalADCBalance(),
                    userSummary.getMyCartCount(), userSummary.getWishListCount(), userSummary.getGroupBuyCountResponse().getTotalNumberOfCreateGroup(),
                    userSummary.getGroupBuyCountResponse().getTotalNumberOfJoinGroup());
            if (userSummary.getTotalPoint() < 1) {
                if (HomeMainFragment.pointCounterText != null) {
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                }


            } else {
                Log.e("responseBodyPo", String.valueOf(response.b.getData().toString()));
                if (HomeMainFragment.pointCounterText != null) {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);

                    HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format
                            (PriceFormatter.format(userSummary.getTotalPoint())));
                }

            }
            Intent intent = new Intent();
            intent.putExtra("login", activity.f0(R.string.success_in_signin));
            activity.hostActivity.setResult(Activity.RESULT_OK, intent);
            activity.hostActivity.finish();
        } else {
            activity.appPrefs.d(0, 0,
                    0, 0, 0, 0);
            Intent intent = new Intent();
            intent.putExtra("login", activity.f0(R.string.success_in_signin));
            activity.hostActivity.setResult(Activity.RESULT_OK, intent);
            activity.hostActivity.finish();
        }
    }

    @Override
    public void b(d<UserSummaryResponse> call, Throwable t) {
        activity.appPrefs.d(0, 0,
                0, 0, 0, 0);
        Intent intent = new Intent();
        intent.putExtra("login", activity.f0(R.string.success_in_signin));
        activity.hostActivity.setResult(Activity.RESULT_OK, intent);
        activity.hostActivity.finish();
    }
}
