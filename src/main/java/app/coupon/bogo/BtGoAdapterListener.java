/*
 * Carries a BT_GO_Fragment into the BogoAdapter selection callbacks, and DismissClickListener
 * reaches the fragment's alert dialog through it.
 */
package app.coupon.bogo;

import app.bogo.BogoAdapter;
import com.belrirex.app.android.coupon_management.BT_GO_Fragment;

public class BtGoAdapterListener implements BogoAdapter.SelectionListener {

    public final BT_GO_Fragment fragment;

    public BtGoAdapterListener(BT_GO_Fragment fragment) {
        this.fragment = fragment;
    }

}
