/*
 * Sends a click to UserProfileInformationFragment.showDistrictChooser with type 2, passing in the
 * owning fragment so the chooser acts on it.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * ProfileLinkTwoThirdListener.java
 * <p>
 * Click listener that opens the profile chooser with type 2.
 */

public class ProfileLinkTwoThirdListener implements View.OnClickListener{
    public final UserProfileInformationFragment fragment;

    public ProfileLinkTwoThirdListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UserProfileInformationFragment.showDistrictChooser(fragment, 2);
    }
}
