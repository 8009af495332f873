package app.belrirex.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.PasswordChangeFragment;

import app.remote.model.PasswordUpdateResponse;

public class PasswordChangeCallback implements retrofit2.Callback<PasswordUpdateResponse> {

    public final String password;
    public final PasswordChangeFragment fragment;

    public PasswordChangeCallback(PasswordChangeFragment passwordChangeFragment, String password) {
        this.fragment = passwordChangeFragment;
        this.password = password;
    }

    @Override
    public void onResponse(retrofit2.Call<PasswordUpdateResponse> call, retrofit2.Response<PasswordUpdateResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isPasswordChanged()) {
                if (fragment.N() != null) {
                    SharedPreferences.Editor editor = fragment.N()
                            .getSharedPreferences("Ajkerdealpref", Context
                                    .MODE_PRIVATE).edit();
                    editor.putString("password", this.password);
                    editor.apply();
                    Toast.makeText(fragment.N(), R.string.password_change_success, Toast.LENGTH_SHORT).show();
                    u.o.c.d0_2 fm = fragment.N().P();
                    u.o.c.a fragmentTransaction = new u.o.c.a(fm);
                    if (fm.I("PasswordChangeFragment") != null) {
                        fragmentTransaction.k(fragment);
                        fragmentTransaction.g();
                        fm.b0();
                    }
                }
            } else {
                try {
                    Toast.makeText(fragment.N(), R.string.password_change_unsuccess, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PasswordUpdateResponse> call, Throwable t) {
        try {
            Toast.makeText(fragment.N(), R.string.password_change_unsuccess, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }
}
