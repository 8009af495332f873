/*
 * Close-icon click listener that dismisses the dialog currently held in the transaction adapter's
 * detailsDialog field.
 */
package app.order.status.adapter;

import android.view.View;

public class CashDetailsCloseListener implements View.OnClickListener {
    public final TransactionHistoryAdapter adapter;

    public CashDetailsCloseListener(TransactionHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.detailsDialog.dismiss();
    }
}
