package app.authentication.callbacks;

import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNew;

import app.remote.model.EmailCheckResponse;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class SignUpEmailCallback implements f_2<EmailCheckResponse> {
    public final SignInNew activity;
    public final String email;
    public final String password;

    public SignUpEmailCallback(SignInNew activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void a(d<EmailCheckResponse> call, b0_2<EmailCheckResponse> response) {
        if (response.a()) {
            activity.mUserSignUpButton.setBackgroundColor(u.i.c.a.b(activity.Q(), R.color.disable_button_bg));
            activity.mUserSignUpButton.setTextColor(u.i.c.a.b(activity.Q(), R.color.disable_button_txt));
            activity.mUserSignUpButton.setEnabled(false);
            activity.signInWithCredentials(this.email, activity.mobileNumber, this.password);
        } else {
            Toast.makeText(activity.appContext, R.string.mail_already_exist, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(d<EmailCheckResponse> call, Throwable t) {
        Toast.makeText(activity.appContext, R.string.sunable_to_connect, Toast.LENGTH_SHORT).show();
    }
}
