/*
 * Opens the fragment's address dialog with mode 1 when clicked; the delivery-address listener
 * passes 2 instead.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

public class ProfileAddressClickListener implements View.OnClickListener {
    public final UserProfileInformationFragment fragment;

    public ProfileAddressClickListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserProfileInformationFragment.showAddressDialog(fragment, 1);
    }
}
