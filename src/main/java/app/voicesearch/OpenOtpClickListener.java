/*
 * Dismisses the given dialog and starts OTPVerificationActivity, passing the activity's userId as
 * the "customerId" extra.
 */
package app.voicesearch;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.ui.otp.OTPVerificationActivity;
import com.belrirex.app.android.voicesearch.VoiceSearchMainActivity;

public class OpenOtpClickListener implements View.OnClickListener {
    public final VoiceSearchMainActivity activity;
    public final Dialog dialog;

    public OpenOtpClickListener(VoiceSearchMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(activity, OTPVerificationActivity.class);
        // userId is read at click time, so the extra carries whatever the field holds then, not
        // its value when the listener was built.
        intent.putExtra("customerId", activity.userId);
        activity.startActivity(intent);
    }

}
