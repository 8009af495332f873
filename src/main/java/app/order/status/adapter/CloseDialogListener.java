/*
 * Close-button handler for the details dialog: it dismisses whichever dialog the adapter's dialog
 * field holds when clicked, which is the one opened last.
 */
package app.order.status.adapter;

import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final CashTransactionAdapter owner;

    public CloseDialogListener(CashTransactionAdapter owner) {

        this.owner = owner;
    }
    @Override public void onClick(View view) {

        owner.dialog.dismiss();
    }
}
