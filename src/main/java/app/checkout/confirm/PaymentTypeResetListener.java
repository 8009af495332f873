/*
 * Click handler that smoothly scrolls the payment type list back to its first item, at position
 * zero.
 */
package app.checkout.confirm;

import android.view.View;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class PaymentTypeResetListener  implements View.OnClickListener {
    public final ResellingCheckOutFragment fragment;

    public PaymentTypeResetListener(ResellingCheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.rvPaymentType.smoothScrollToPosition(0);
    }
}
