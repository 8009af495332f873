/*
 * On click, asks the profile information fragment to show its mobile dialog with argument 2. What
 * 2 selects is decided inside showMobileDialog.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import app.remote.model.AreaItem;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

import java.util.List;

public class UserProfileInfoClickListener implements View.OnClickListener {
    public final UserProfileInformationFragment fragment;

    public UserProfileInfoClickListener(UserProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<AreaItem> areaList = UserProfileInformationFragment.areaList;
        fragment.showMobileDialog(2);
    }
}
