/*
 * Closes the BogoFragment's voucher dialog on click, reaching the fragment through the
 * BogoAdapterListener it was built with.
 */
package app.coupon.bogo;

import android.view.View;

public class BogoDismissClickListener implements View.OnClickListener {

    public final BogoAdapterListener listener;

    public BogoDismissClickListener(BogoAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.voucherDialog.dismiss();
    }
}
