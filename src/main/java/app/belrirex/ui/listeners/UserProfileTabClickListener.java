/*
 * Dismisses the profile fragment's snackbar when clicked.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * Click listener on the user profile screen.
 */
public class UserProfileTabClickListener implements View.OnClickListener {

    public final UserProfileInformationFragment profileFragment;

    public UserProfileTabClickListener(UserProfileInformationFragment fragment) {
        this.profileFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The snackbar must already exist when this runs, since calling dismiss on null throws.
        profileFragment.snackbar.dismiss();
    }
}
