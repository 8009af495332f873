/*
 * Sends a click to UserProfileInformationFragment.showDistrictChooser with type 1, passing in the
 * owning fragment so the chooser acts on it.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * ProfileLinkOneListener.java
 * <p>
 * Click listener that opens the profile chooser with type 1.
 */

public class ProfileLinkOneListener implements View.OnClickListener{
    public final UserProfileInformationFragment fragment;

    public ProfileLinkOneListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserProfileInformationFragment.showDistrictChooser(fragment, 1);
    }
}
