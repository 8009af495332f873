/*
 * Runs when a database lookup for the signing-in user returns, and acts only when the snapshot
 * holds no data. It then requests a point expiry and sends point info through SignInNew. The
 * amount is the install plus login points from the shared config, or 150 when that sum is 0 or no
 * config exists. The constructor's values are passed unchanged to both calls.
 */
package app.authentication.callbacks;

import com.belrirex.app.android.authentication.SignInNew;

import app.network.client.AudioRecorder;
import app.remote.model.PointInfoModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LoginTaskListener implements ValueEventListener {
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
    public void onCancelled(DatabaseError event) {

    }

    @Override
    public void onDataChange(DataSnapshot event) {
        if (!event.exists() && event.getValue() == null) {
            // the points config may not be loaded yet
            if (AudioRecorder.requestHelper != null) {
                int installPoint = AudioRecorder.requestHelper.getOfAppInstall();
                int signInPoint = AudioRecorder.requestHelper.getOfAppLogin();
                // Example: install 100 and login 50 give 150; both 0 give 0, which the else branch
                // replaces with 150.
                int total = installPoint + signInPoint;
                if (total != 0) {
                    SignInNew.requestPointExpiry(activity, total, points, "login");
                    // phoneNumber must be non-null, since toString() is called on it; every branch
                    // ends with this same call.
                    SignInNew.sendPointInfo(activity, 0, phoneNumber.toString(), 1, 10, 10, 0, activity.fcmToken, points, userName, referralCode);
                } else {
                    SignInNew.requestPointExpiry(activity, 150, points, "login");
                    SignInNew.sendPointInfo(activity, 0, phoneNumber.toString(), 1, 10, 10, 0, activity.fcmToken, points, userName, referralCode);
                }
            } else {
                // requestPointExpiry and its callback read the config: its defaults, as at start
                AudioRecorder.requestHelper = new PointInfoModel();
                // With a fresh default model the sum is not consulted, and 150 is used directly.
                SignInNew.requestPointExpiry(activity, 150, points, "login");
                SignInNew.sendPointInfo(activity, 0, phoneNumber.toString(), 1, 10, 10, 0, activity.fcmToken, points, userName, referralCode);
            }
        }
    }
}
