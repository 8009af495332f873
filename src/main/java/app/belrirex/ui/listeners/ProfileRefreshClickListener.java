/*
 * On click, asks the profile fragment to show its mobile dialog, passing mode 1.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

import java.util.List;

import app.remote.model.AreaItem;

public class ProfileRefreshClickListener implements View.OnClickListener {

    public final UserProfileInformationFragment fragment;

    public ProfileRefreshClickListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        List<AreaItem> areaItems = UserProfileInformationFragment.areaList;
        fragment.showMobileDialog(1);


    }

}
