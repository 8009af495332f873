/*
 * Positive-button listener for the chart adapter's message dialog; it keeps nothing and does
 * nothing on click.
 */
package app.order.status.adapter;

import android.content.DialogInterface;

public class OkClickListener implements DialogInterface.OnClickListener {

    public OkClickListener(PointRateChartAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
