package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * Opens the fragment's address dialog with mode 2, where the profile address listener passes 1, so
 * both listeners share one dialog method.
 */
public class ProfileDeliveryAddressClickListener implements View.OnClickListener {
    public final UserProfileInformationFragment fragment;

    public ProfileDeliveryAddressClickListener(UserProfileInformationFragment userProfileInformationFragment) {
        this.fragment = userProfileInformationFragment;
    }

    @Override
    public void onClick(View view) {
        UserProfileInformationFragment.showAddressDialog(fragment, 2);
    }
}
