/*
 * Builds the payment medium list once checkout data arrives. The list is filtered by the
 * activity's paymentMode and shown through a new adapter, whose selection callback is
 * PaymentModeSelectedLambda. When exactly one medium remains, its row is clicked automatically so
 * the user need not choose.
 */
package app.checkout2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.checkout.PaymentMediumAdapter
import app.payment.medium.CheckoutData
import app.payment.medium.PaymentMediumModel
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity
import timber.log.Timber

class PaymentMediumObserver(val activity: CheckoutLiveActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        (data as CheckoutData).apply {
            val filterPayment = ArrayList<PaymentMediumModel>()
            Timber.d("paymentMode ${activity.paymentMode}")

            // Example: with medium ids 1 to 6, "cod" leaves only 4, "advance" leaves 1, 2, 3 and
            // 6, and any other mode keeps all six.
            when (activity.paymentMode) {
                "cod" -> {
                    // cash on delivery offers only the manual medium (id 4)
                    val filterList = paymentMediums.filter {
                        it.id == 4
                    }
                    filterPayment.clear()
                    filterPayment.addAll(filterList)
                    Timber.d("paymentMode ${activity.paymentMode} filterPaymentMedium $filterList")
                }
                "advance" -> {
                    // advance payment offers everything except manual (4) and EMI (5)
                    val filterList = paymentMediums.filter {
                        !(it.id == 4 || it.id == 5)
                    }
                    filterPayment.clear()
                    filterPayment.addAll(filterList)
                    Timber.d("paymentMode ${activity.paymentMode} filterPaymentMedium $filterList")
                }
                else -> {
                    filterPayment.clear()
                    filterPayment.addAll(paymentMediums)
                    Timber.d("paymentMode ${activity.paymentMode} filterPaymentMedium $filterPayment")
                }
            }

            // A fresh adapter replaces the previous one on each emission, so the callback below
            // must be set again each time.
            activity.paymentAdapter = PaymentMediumAdapter(filterPayment)

            activity.binding.paymentMediumRV.apply {
                adapter = activity.paymentAdapter
            }
            activity.paymentAdapter.onPaymentSelected = PaymentModeSelectedLambda(this@PaymentMediumObserver)
            // The delay gives the RecyclerView time to lay out; before that,
            // findViewHolderForAdapterPosition returns null and the click would be skipped.
            if (filterPayment.size == 1) {
                Handler(Looper.getMainLooper()).postDelayed(ScrollFirstPaymentItemRunnable(this@PaymentMediumObserver), 200)
            }
        }
    }
}
