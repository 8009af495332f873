/*
 * Click handler that closes the checkout dialog and then moves focus to the income field. It does
 * this through the fragment's static helper, using the fragment's host context.
 */
package app.checkout.confirm;

import android.view.View;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class PopupDismissClickListener implements View.OnClickListener {
    public final ResellingCheckOutFragment fragment;

    public PopupDismissClickListener(ResellingCheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkOutDialog.dismiss();
        ResellingCheckOutFragment.focusIncomeField(fragment, fragment.hostContext);
    }
}
