/*
 * Cancels the fragment's rules dialog. Dialog.cancel also runs any cancel listener set on it
 * before dismissing.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment;

public class PointConversionCancelClickListener implements View.OnClickListener {

    public final BelriRexPointConversionFragment fragment;

    public PointConversionCancelClickListener(BelriRexPointConversionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.rulesDialog.cancel();
    }
}
