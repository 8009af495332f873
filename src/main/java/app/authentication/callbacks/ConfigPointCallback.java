/*
 * Handles the reply to a points request. When the server reports success, it shows a point
 * notification and adds a fixed amount to a running total kept in app preferences. The
 * notification and the stored increment use different values: the configured login points and
 * pointsToAdd.
 */
package app.authentication.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrirex.app.android.authentication.SignInNew;

import app.network.client.AudioRecorder;
import app.remote.model.ResultResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ConfigPointCallback implements Callback<ResultResponse> {
    public final SignInNew activity;
    public final int pointsToAdd;

    public ConfigPointCallback(SignInNew activity, int pointsToAdd) {
        this.activity = activity;
        this.pointsToAdd = pointsToAdd;
    }

    @Override
    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                if (response.body().isResult()) {
                    // Configured login points; a value of 0 falls back to 50, and that fallback is
                    // used only for the notification.
                    int points = AudioRecorder.requestHelper.getOfAppLogin();
                    if (points == 0) {
                        points = 50;
                    }
                    SignInNew.showPointNotification(activity, points, activity.appContext);
                    SharedPreferences prefs = activity.appContext.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                    // A missing key reads as 0, so the first success stores exactly pointsToAdd;
                    // apply() writes asynchronously.
                    int total = prefs.getInt("configPoint", 0) + pointsToAdd;
                    prefs.edit().putInt("configPoint", total).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResultResponse> call, Throwable t) {

    }
}
