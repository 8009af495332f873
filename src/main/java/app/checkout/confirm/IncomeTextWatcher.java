/*
 * Recomputes the displayed reseller income and order total each time the income text field
 * changes. Only afterTextChanged does any work. It asks the fragment to validate the text and then
 * formats the fragment's commission and total with PriceFormatter. Valid text updates both labels,
 * invalid non-empty text leaves them as they were, and empty text is treated as zero income.
 */
package app.checkout.confirm;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.analytics.PriceFormatter;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class IncomeTextWatcher implements TextWatcher {
    public final ResellingCheckOutFragment fragment;

    public IncomeTextWatcher(ResellingCheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


    }

    @Override
    public void afterTextChanged(Editable editable) {

        Log.e("response.is et", editable.toString());
        // On empty text, isValidIncome("0") is called and its result is ignored. The income label
        // then shows zero, and the total is rebuilt from resellerCommission as it stands after
        // that call.
        if (!editable.toString().isEmpty()) {
            // The total is quantity times coupon price plus delivery charge plus commission. For
            // example, quantity 2, coupon price 100, delivery 60 and commission 50 give 310.
            if (fragment.isValidIncome(editable.toString())) {
                Log.e("response.is et", editable.toString() + " valid");
                (fragment. resellTvYourIncome).setText("" + PriceFormatter.format(fragment.resellerCommission, true));
                (fragment. tvProductsTotalPrice).setText("" + PriceFormatter.format(fragment.quantity * fragment.couponPrice + fragment.deliveryCharge + fragment.resellerCommission, true));
            }
        } else {
            // Empty
            fragment.isValidIncome("0");
            (fragment.resellTvYourIncome).setText("" + PriceFormatter.format(0, true));
            (fragment. tvProductsTotalPrice).setText("" + PriceFormatter.format(fragment.quantity * fragment.couponPrice + fragment.deliveryCharge + fragment.resellerCommission, true));
        }
    }
}
