/*
 * Dialog button listener for the conversion success dialog; its constructor and click handler do
 * nothing.
 */
package app.order.status.adapter;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(PointRateChartAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
