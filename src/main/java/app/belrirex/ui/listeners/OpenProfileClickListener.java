/*
 * On click, opens the user profile screen on top of the user panel by adding a new
 * UserProfileInformationFragment to the activity's home container.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

public class OpenProfileClickListener implements View.OnClickListener {

    public final UserPanelFrontFragment fragment;

    public OpenProfileClickListener(UserPanelFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        UserProfileInformationFragment userProfile = new UserProfileInformationFragment();
        FragmentManager fmAboutOffer = fragment.getActivity().getSupportFragmentManager();
        FragmentTransaction ftAboutOffer = fmAboutOffer.beginTransaction();

        // add rather than replace keeps the panel fragment underneath. The back-stack entry lets
        // Back pop the profile and reveal the panel again.
        ftAboutOffer.add(R.id.containerHome, userProfile);
        ftAboutOffer.addToBackStack(null);
        ftAboutOffer.commit();
    }
}
