/*
 * Handles the camera option. Without camera permission it only requests camera and storage
 * permissions. With permission it starts an image-capture intent whose output is a FileProvider
 * URI for a file the fragment creates. The given dialog is cancelled at the end in every case.
 */
package app.belrirex.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.FileProvider;

import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import java.io.File;
import java.io.IOException;

public class CameraPickClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final UserPanelFrontFragment fragment;

    public CameraPickClickListener(UserPanelFrontFragment frag, androidx.appcompat.app.AlertDialog dialog) {
        fragment = frag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int defaultState = UserPanelFrontFragment.DEFAULT_STATE;
        Intent intent;
        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // The result of this request goes to the activity's onRequestPermissionsResult with
            // code 45454, and no capture starts on this click.
            androidx.core.app.ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 45454);
        } else {
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // resolveActivity returns null when no installed app handles image capture, and then
            // nothing is launched.
            if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                File f = null;
                try {
                    f = fragment.createImageFile();
                } catch (IOException ignored) {}
                // If file creation threw, f stays null and the launch is skipped, because the
                // camera needs an output target.
                if (f != null) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        // The authority is the package name plus a fixed suffix. It must match a
                        // provider declared in the manifest, or getUriForFile throws
                        // IllegalArgumentException.
                        intent.putExtra("output", FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".my.package.name.provider", fragment.createImageFile()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Request code 1 returns the capture to the fragment's onActivityResult.
                        fragment.startActivityForResult(intent, 1);
                    } catch (Exception ignored) {

                    }
                }
            }
        }
        this.dialog.cancel();
    }
}
