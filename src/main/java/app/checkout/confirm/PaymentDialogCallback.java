package app.checkout.confirm;

import android.app.AlertDialog;

import app.checkout.coupon2.AreaAdapter;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class PaymentDialogCallback implements AreaAdapter.AreaClickHandler {
    public final ResellingCheckOutFragment fragment;
    public final AlertDialog dialog;

    public PaymentDialogCallback(ResellingCheckOutFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

}
