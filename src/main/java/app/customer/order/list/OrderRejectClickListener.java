/*
 * Dialog button handler that rejects one order row. It picks one of two fixed status codes and
 * labels from the order's cancel-before-confirmation flag, then submits it for the stored row
 * position. If the order also shows a relive button, it first raises the fragment's isRelive flag,
 * which ReliveCouponCallback clears after a successful relive.
 */
package app.customer.order.list;

import android.content.DialogInterface;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.remote.model.CustomerOrder;

import java.util.Objects;

public class OrderRejectClickListener implements DialogInterface.OnClickListener
{
    public final CustomerOrderListbyStatusFragment fragment;
    public final CustomerOrder orderStatus;
    public final int rowPosition;

    public OrderRejectClickListener(CustomerOrderListbyStatusFragment fragment, CustomerOrder orderStatus, int rowPosition)
    {
        this.fragment = fragment;
        this.orderStatus = orderStatus;
        this.rowPosition = rowPosition;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        if (this.orderStatus.getIsShowReliveButton() == 1) {
            this.fragment.isRelive = true;
            Objects.requireNonNull(this.fragment);
        }
        // Only a flag value of exactly 1 selects code 71. Any other value, including 0, falls
        // through to 255.
        if (this.orderStatus.getIsCancelBefCrmConfirmation() == 1) {
            this.fragment.submitOrderStatus(this.rowPosition, 71, "ক্রেতা আগ্রহী না", false);
        }
        else {
            this.fragment.submitOrderStatus(this.rowPosition, 255, "PreShipment Order Reject By Customer", false);
        }
    }
}
