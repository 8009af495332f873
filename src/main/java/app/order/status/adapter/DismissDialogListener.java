/*
 * Click listener that dismisses the dialog held in the chart adapter's dialog field, which must be
 * set first.
 */
package app.order.status.adapter;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final PointRateChartAdapter adapter;

    public DismissDialogListener(PointRateChartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
