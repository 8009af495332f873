/*
 * Handles the email-availability check made before sign-up. A successful reply disables the
 * sign-up button and continues to signInWithCredentials with the stored email and password. An
 * error reply or a network failure only shows a short toast.
 */
package app.authentication.callbacks;

import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNew;

import app.remote.model.EmailCheckResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SignUpEmailCallback implements Callback<EmailCheckResponse> {
    public final SignInNew activity;
    public final String email;
    public final String password;

    public SignUpEmailCallback(SignInNew activity, String email, String password) {
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onResponse(Call<EmailCheckResponse> call, Response<EmailCheckResponse> response) {
        // Only the HTTP status decides the outcome; the body is not read, and any non-2xx status
        // is reported as an existing email.
        if (response.isSuccessful()) {
            activity.mUserSignUpButton.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.getContext(), R.color.disable_button_bg));
            activity.mUserSignUpButton.setTextColor(androidx.core.content.ContextCompat.getColor(activity.getContext(), R.color.disable_button_txt));
            // The button is greyed and disabled before signing in, so it cannot start a second
            // sign-up while this one runs.
            activity.mUserSignUpButton.setEnabled(false);
            activity.signInWithCredentials(this.email, activity.mobileNumber, this.password);
        } else {
            Toast.makeText(activity.appContext, R.string.mail_already_exist, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<EmailCheckResponse> call, Throwable t) {
        Toast.makeText(activity.appContext, R.string.sunable_to_connect, Toast.LENGTH_SHORT).show();
    }
}
