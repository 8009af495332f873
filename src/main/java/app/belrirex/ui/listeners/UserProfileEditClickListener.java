/*
 * Starts a profile update from the profile screen by calling the fragment's static
 * submitProfileUpdate helper.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * Listener that starts the profile update for update type 1.
 */
public class UserProfileEditClickListener implements View.OnClickListener {

    public final UserProfileInformationFragment profileFragment;

    public UserProfileEditClickListener(UserProfileInformationFragment fragment) {
        this.profileFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The literal 1 is the update type handed to the helper along with the fragment.
        UserProfileInformationFragment.submitProfileUpdate(profileFragment, 1);
    }
}
