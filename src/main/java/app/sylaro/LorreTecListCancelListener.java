/*
 * Closes the list fragment's dialog on click. Dialog.cancel runs any cancel listener set on the
 * dialog before it dismisses.
 */
package app.sylaro;

import android.view.View;

import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

public class LorreTecListCancelListener implements View.OnClickListener {

    public final LorreTec_List_Fragment fragment;

    public LorreTecListCancelListener(LorreTec_List_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.cancel();
    }
}
