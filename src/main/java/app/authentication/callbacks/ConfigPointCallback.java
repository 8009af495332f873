package app.authentication.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrirex.app.android.authentication.SignInNew;

import app.network.client.AudioRecorder;
import app.remote.model.ResultResponse;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class ConfigPointCallback implements f_2<ResultResponse> {
    public final SignInNew activity;
    public final int pointsToAdd;

    public ConfigPointCallback(SignInNew activity, int pointsToAdd) {
        this.activity = activity;
        this.pointsToAdd = pointsToAdd;
    }

    @Override
    public void a(d<ResultResponse> call, b0_2<ResultResponse> response) {
        if (response.a() && response.b != null) {
            try {
                if (response.b.isResult()) {
                    int points = AudioRecorder.requestHelper.getOfAppLogin();
                    if (points == 0) {
                        points = 50;
                    }
                    SignInNew.showPointNotification(activity, points, activity.appContext);
                    SharedPreferences prefs = activity.appContext.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                    int total = prefs.getInt("configPoint", 0) + pointsToAdd;
                    prefs.edit().putInt("configPoint", total).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void b(d<ResultResponse> call, Throwable t) {

    }
}
