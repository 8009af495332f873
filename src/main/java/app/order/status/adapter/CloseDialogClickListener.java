/*
 * Dismisses the adapter's detailsDialog when the dialog's close icon is tapped.
 */
package app.order.status.adapter;

import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {

    public final PointDetailsAdapter adapter;

    public CloseDialogClickListener(PointDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Acts on whatever dialog the adapter holds at click time, which is the most recently
        // opened one.
        adapter.detailsDialog.dismiss();
    }
}
