/*
 * Cancels the given dialog when the clicked view is tapped; the fragment argument is not kept.
 */
package app.checkout.web;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener2(HomeMainFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
