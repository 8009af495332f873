package app.belrirex.ui.listeners;

import android.content.DialogInterface;

import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment;

/**
 * Dialog button listener that ignores the fragment it is given and cancels the dialog, which also
 * runs any cancel listener set on it.
 */
public class ProfileCancelDialogListener implements DialogInterface.OnClickListener {
    public ProfileCancelDialogListener(UserProfileInformationFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
