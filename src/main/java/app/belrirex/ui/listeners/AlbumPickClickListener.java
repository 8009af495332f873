/*
 * Reacts to a click by launching AlbumsActivity for a result, with extras that limit the pick to
 * one image, and then cancels the dialog it was given.
 */
package app.belrirex.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.image_selection.AlbumsActivity;
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

public class AlbumPickClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final UserPanelFrontFragment fragment;

    public AlbumPickClickListener(UserPanelFrontFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AlbumsActivity.class);
        intent.putExtra("selectionLimit", 1);
        intent.putExtra("imageSizeLimit", 1024L);
        // Request code 455 comes back with the pick in the fragment's onActivityResult, which is
        // how the fragment tells this result apart from others.
        fragment.startActivityForResult(intent, 455);
        this.dialog.cancel();
    }
}
