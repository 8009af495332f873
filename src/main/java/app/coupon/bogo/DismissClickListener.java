/*
 * Closes the BT_GO_Fragment's alert dialog on click, reaching the fragment through the
 * BtGoAdapterListener it was built with.
 */
package app.coupon.bogo;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final BtGoAdapterListener listener;

    public DismissClickListener(BtGoAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.alertDialog.dismiss();
    }
}
