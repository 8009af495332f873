/*
 * Click handler that smoothly scrolls the payment type list toward its end, using the number of
 * payment types as the target position.
 */
package app.checkout.confirm;

import android.view.View;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class PaymentTypeLastListener   implements View.OnClickListener {
    public final ResellingCheckOutFragment fragment;

    public PaymentTypeLastListener(ResellingCheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.rvPaymentType.smoothScrollToPosition(fragment.paymentTypes.size());
    }
}
