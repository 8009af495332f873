/*
 * Dialog button listener that ignores the fragment passed to it and takes no action of its own
 * when clicked.
 */
package app.belrirex.ui.listeners;

import android.content.DialogInterface;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

public class PointConversionOkListener implements DialogInterface.OnClickListener {

    public PointConversionOkListener(BelriRexPointConversionFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
