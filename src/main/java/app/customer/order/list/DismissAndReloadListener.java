/*
 * Closes the given dialog and then calls the fragment's openReviewFragment with its current
 * pendingCount. OrderActionCallback and PointsCallback take the same step when the point flow ends
 * without a credit.
 */
package app.customer.order.list;

import android.view.View;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

public final class DismissAndReloadListener implements View.OnClickListener {
    public final CustomerOrderListbyStatusFragment fragment;
    public final AlertDialog dialog;

    public DismissAndReloadListener(CustomerOrderListbyStatusFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CustomerOrderListbyStatusFragment customerOrderListbyStatusFragment = this.fragment;
        AlertDialog alertDialog = this.dialog;
        Objects.requireNonNull(customerOrderListbyStatusFragment);
        alertDialog.dismiss();
        // pendingCount is read at click time, not when the listener is built, so any later change
        // to it is seen here.
        customerOrderListbyStatusFragment.openReviewFragment(customerOrderListbyStatusFragment.pendingCount);
    }
}
