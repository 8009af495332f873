/*
 * Handles the confirm button of a delivery-date dialog. It closes that dialog, shows a blocking
 * progress dialog, and sends the fragment's last chosen date with the order id to the
 * delivery-date endpoint. PointsCallback handles the reply and dismisses the progress dialog
 * stored on the fragment, so that dialog must be assigned here before the request is queued.
 */
package app.customer.order.list;

import android.app.ProgressDialog;
import android.view.View;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import androidx.appcompat.app.AlertDialog;

import app.remote.model.delivery.DeliveryDateRequest;

import java.util.Objects;

public final class ConfirmActionClickListener implements View.OnClickListener {
    public final CustomerOrderListbyStatusFragment fragment;
    public final AlertDialog dialog;
    public final int orderId;

    public ConfirmActionClickListener(CustomerOrderListbyStatusFragment fragment, AlertDialog dialog, int orderId) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View v) {
        CustomerOrderListbyStatusFragment customerOrderListbyStatusFragment = this.fragment;
        AlertDialog alertDialog = this.dialog;
        int i = this.orderId;
        Objects.requireNonNull(customerOrderListbyStatusFragment);
        alertDialog.dismiss();
        // defaultDate is written by OrderDateSetListener in year-month-day form. If no date was
        // picked, the value the fragment already holds is sent unchanged.
        String deliveryDate = customerOrderListbyStatusFragment.defaultDate;
        customerOrderListbyStatusFragment.progressDialog = new ProgressDialog(customerOrderListbyStatusFragment.requireContext());
        customerOrderListbyStatusFragment.progressDialog.setMessage("অপেক্ষা করুন");
        customerOrderListbyStatusFragment.progressDialog.show();
        customerOrderListbyStatusFragment.orderApi.updateDeliveryDate(new DeliveryDateRequest(i, deliveryDate)).enqueue(new PointsCallback(customerOrderListbyStatusFragment));
    }
}
