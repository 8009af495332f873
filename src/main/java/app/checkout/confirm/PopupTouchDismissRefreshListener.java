/*
 * Touch handler with the same steps as PopupTouchDismissListener: any touch event dismisses the
 * checkout dialog and refocuses the income field through the fragment's helper.
 */
package app.checkout.confirm;

import android.view.MotionEvent;
import android.view.View;

import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

public class PopupTouchDismissRefreshListener implements View.OnTouchListener {
    public final ResellingCheckOutFragment fragment;

    public PopupTouchDismissRefreshListener(ResellingCheckOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.checkOutDialog.dismiss();
        ResellingCheckOutFragment.focusIncomeField(fragment, fragment.hostContext);
        // False keeps the touch unconsumed, so normal view handling still runs.
        return false;
    }}
