/*
 * On click, submits the profile through UserProfileInformationFragment.submitProfileUpdate using
 * mode 2, unlike the name dialog's mode 1.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

public class ProfileTabClickListener implements View.OnClickListener {

    public final UserProfileInformationFragment fragment;

    public ProfileTabClickListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserProfileInformationFragment.submitProfileUpdate(fragment, 2);

    }
}
