/*
 * Click handler for a cancel button in an AlertDialog. It sets the fragment's cash back amount to
 * zero before closing the dialog, so the amount is already cleared when dismissal runs.
 */
package app.checkout.confirm;

import android.app.AlertDialog;
import android.view.View;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class CancelDialogListener implements View.OnClickListener {
    public final ResellingCheckOutFragment fragment;
    public final AlertDialog dialog;

    public CancelDialogListener(ResellingCheckOutFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.cashBackAmount = 0;
        dialog.dismiss();
    }
}
