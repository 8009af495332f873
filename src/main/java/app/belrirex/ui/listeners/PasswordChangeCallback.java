package app.belrirex.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.PasswordChangeFragment;

import app.remote.model.PasswordUpdateResponse;

public class PasswordChangeCallback implements f0.f_2<PasswordUpdateResponse> {

    public final String password;
    public final PasswordChangeFragment fragment;

    public PasswordChangeCallback(PasswordChangeFragment passwordChangeFragment, String password) {
        this.fragment = passwordChangeFragment;
        this.password = password;
    }

    @Override
    public void a(f0.d<PasswordUpdateResponse> call, f0.b0_2<PasswordUpdateResponse> response) {
        if (response.a() && response.b != null) {
            if (response.b.isPasswordChanged()) {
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
    public void b(f0.d<PasswordUpdateResponse> call, Throwable t) {
        try {
            Toast.makeText(fragment.N(), R.string.password_change_unsuccess, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }
}
