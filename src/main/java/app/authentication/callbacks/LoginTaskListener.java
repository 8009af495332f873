package app.authentication.callbacks;

import com.belrirex.app.android.authentication.SignInNew;

import app.network.client.AudioRecorder;

import f.j.f.i.n;

public class LoginTaskListener implements n {
    public final SignInNew activity;
    public final int points;
    public final String phoneNumber;
    public final String userName;
    public final String referralCode;

    public LoginTaskListener(SignInNew activity, int points, String phoneNumber, String userName, String referralCode) {
        this.activity = activity;
        this.points = points;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.referralCode = referralCode;
    }

    @Override
    public void a(f.j.f.i.b event) {

    }

    @Override
    public void b(f.j.f.i.a event) {
        if (!event.a() && event.d() == null) {
            // the points config may not be loaded yet
            if (AudioRecorder.requestHelper != null) {
                int installPoint = AudioRecorder.requestHelper.getOfAppInstall();
                int signInPoint = AudioRecorder.requestHelper.getOfAppLogin();
                int total = installPoint + signInPoint;
                if (total != 0) {
                    SignInNew.requestPointExpiry(activity, total, points, "login");
                    SignInNew.sendPointInfo(activity, 0, phoneNumber.toString(), 1, 10, 10, 0, activity.fcmToken, points, userName, referralCode);
                } else {
                    SignInNew.requestPointExpiry(activity, 150, points, "login");
                    SignInNew.sendPointInfo(activity, 0, phoneNumber.toString(), 1, 10, 10, 0, activity.fcmToken, points, userName, referralCode);
                }
            }
        }
    }
}
