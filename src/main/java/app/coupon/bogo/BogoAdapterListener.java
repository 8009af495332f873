/*
 * Carries a BogoFragment into the deal adapter's click callbacks, and BogoDismissClickListener
 * reaches the fragment's voucher dialog through it.
 */
package app.coupon.bogo;

import app.bogo.BogoDealAdapter;
import com.belrirex.app.android.coupon_management.BogoFragment;

public class BogoAdapterListener implements BogoDealAdapter.OnBogoClickListener {

    public final BogoFragment fragment;

    public BogoAdapterListener(BogoFragment fragment) {
        this.fragment = fragment;
    }

}
