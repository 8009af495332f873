/*
 * Handles a tap on a whole payment row. When a listener is registered, it records the row as
 * selected, reports its position and paymentTypeID, and rebinds every row.
 */
package app.checkout.coupon2

import android.view.View

class PaymentItemClickListener(private val adapter:PaymentTypeAdapter,private val position: Int):View.OnClickListener {

    override fun onClick(p0: View) {
        if (adapter.paymentClickListener!=null) {
            adapter.selectedPosition = position
            adapter.paymentClickListener!!.onPaymentSelected(
                position,
                adapter.paymentTypeModels[position].paymentTypeID
            )
            adapter.notifyDataSetChanged()
        }
    }
}
