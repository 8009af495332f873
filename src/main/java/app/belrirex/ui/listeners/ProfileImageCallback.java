package app.belrirex.ui.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.remote.model.ProfileImageResponse;

import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class ProfileImageCallback implements f_2<ProfileImageResponse> {
    public final UserPanelFrontFragment fragment;

    public ProfileImageCallback(UserPanelFrontFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void a(d<ProfileImageResponse> call, b0_2<ProfileImageResponse> response) {
        if(response.a()){
            if (response.b.isMessage() ) {
                String imageUrl = response.b.getImageUrl();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.context).edit();
                editor.putString("userProfileImagePath", imageUrl);
                editor.apply();

                try {
                    f.e.a.c.f(fragment.context)
                            .v(response.b.getImageUrl())
                            .b(((f.e.a.p.g) new f.e.a.p.g().h(f.e.a.l.u.k.b).C(true)).d())
                            .b(f.e.a.p.g.J())
                            .S(fragment.imagePP);
                    Toast.makeText(fragment.N(), "আপনি সফলভাবে ছবি আপলোড করেছেন", Toast.LENGTH_SHORT).show();
                } catch (Exception ignore) {

                }
            }
            else {
                Toast.makeText(fragment.N(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void b(d<ProfileImageResponse> call, Throwable t) {

    }
}
