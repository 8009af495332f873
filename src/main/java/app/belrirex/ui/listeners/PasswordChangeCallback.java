/*
 * Handles the result of a Retrofit password-update call made from a password change fragment. When
 * the server confirms the change, it stores a hash of the new password, computed with the
 * session's user id, in the app's private preferences. It then shows a success toast and removes
 * the fragment. A body reporting no change, or a failed call, shows a failure toast instead.
 */
package app.belrirex.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.PasswordChangeFragment;

import app.analytics.AppPrefs;
import app.remote.model.PasswordUpdateResponse;

public class PasswordChangeCallback implements retrofit2.Callback<PasswordUpdateResponse> {

    /**
     * The plain password is kept until the server confirms, so that only then is its hash saved.
     */
    public final String password;
    public final PasswordChangeFragment fragment;

    public PasswordChangeCallback(PasswordChangeFragment passwordChangeFragment, String password) {
        this.fragment = passwordChangeFragment;
        this.password = password;
    }

    @Override
    public void onResponse(retrofit2.Call<PasswordUpdateResponse> call, retrofit2.Response<PasswordUpdateResponse> response) {
        // An unsuccessful HTTP status or a missing body falls through with no toast and nothing
        // saved.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isPasswordChanged()) {
                // The fragment may be detached before the response arrives, leaving getActivity()
                // null; the whole success path, including saving the hash, is then skipped.
                if (fragment.getActivity() != null) {
                    SharedPreferences.Editor editor = fragment.getActivity()
                            .getSharedPreferences("Ajkerdealpref", Context
                                    .MODE_PRIVATE).edit();
                    editor.putString("password", AppPrefs.passwordHash(this.password, fragment.sessionManager.getUserId()));
                    editor.apply();
                    Toast.makeText(fragment.getActivity(), R.string.password_change_success, Toast.LENGTH_SHORT).show();
                    androidx.fragment.app.FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    // The fragment held here is removed and the back stack popped only when a
                    // fragment tagged "PasswordChangeFragment" is registered with the activity.
                    if (fm.findFragmentByTag("PasswordChangeFragment") != null) {
                        fragmentTransaction.remove(fragment);
                        fragmentTransaction.commit();
                        fm.popBackStack();
                    }
                }
            } else {
                // Swallows exceptions from building the toast, such as a null context once the
                // fragment is detached.
                try {
                    Toast.makeText(fragment.getActivity(), R.string.password_change_unsuccess, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PasswordUpdateResponse> call, Throwable t) {
        // Guarded for the same detached-fragment case as the unsuccessful-change toast.
        try {
            Toast.makeText(fragment.getActivity(), R.string.password_change_unsuccess, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }
}
