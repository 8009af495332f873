/*
 * Click handler that does nothing when clicked; the constructor ignores its adapter argument.
 */
package app.order.status.adapter;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(PointRateChartAdapter fragment) {

    }
    @Override public void onClick(DialogInterface dialog, int which) {return;}
}
