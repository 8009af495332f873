/*
 * Implements HomeActivity.HomeCallback with no methods of its own, only carrying a profile
 * fragment and a tab index fixed at construction.
 */
package app.belrirex.ui.listeners;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * HomeActivity callback that holds a profile fragment and an index.
 */
public class UserProfileCallback implements HomeActivity.HomeCallback {

    public final UserProfileInformationFragment profileFragment;
    public final int tabIndex;

    public UserProfileCallback(UserProfileInformationFragment fragment, int tabIndex) {
        this.profileFragment = fragment;
        this.tabIndex = tabIndex;
    }
}
