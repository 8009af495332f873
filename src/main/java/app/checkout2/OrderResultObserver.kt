/*
 * Handles the result of placing an order, cast to a list of order responses. It first resets the
 * activity's payment-in-progress flag, the pay button label and the progress bar, then shows one
 * of three alerts. A non-empty list whose first entry has a nonzero couponId also opens a web page
 * that depends on the activity's orderNote, which PaymentModeSelectedLambda set, and logs a
 * purchase event. Only the first response's fields are read; the list size only decides which id
 * and page code are sent.
 */
package app.checkout2

import android.view.View
import androidx.lifecycle.Observer
import app.data.RetrofitSingleton
import app.remote.model.OrderResponse
import com.belrirex.app.android.R

class OrderResultObserver(val owner : OrderSubmitObserver) : Observer<Any> {
    override fun onChanged(list: Any?) {
        (list as List<OrderResponse>).apply {
            // Runs before any branch so every outcome, including failure, clears the flag that
            // makes PlaceOrderClickListener ignore taps.
            owner.activity.isPaymentInProgress = false
            owner.activity.binding.payNowBtn.text = "অর্ডার করুন"
            owner.activity.binding.progressBar.visibility  = View.GONE
            // An empty result list is treated as a failed order and only the generic failure
            // string is shown.
            if (list.isEmpty()) {
                RetrofitSingleton.showAlert(
                    owner.activity,
                    null,
                    owner.activity.getString(R.string.order_processing_failed)
                ).show()
            } else {
                // A couponId of 0 on the first response shows the server's own orderMessage, with
                // no page navigation or purchase event.
                if (list.first().couponId == 0) {
                    RetrofitSingleton.showAlert(
                        owner.activity,
                        null,
                        list.first().orderMessage
                    ).show()
                } else {
                    RetrofitSingleton.showAlert(
                        owner.activity,
                        null,
                        owner.activity.getString(R.string.order_success)
                    ).show()

                    // orderNote values not listed here, such as "Internal" or "EMI", get the
                    // success alert but no page and no logged event.
                    when (owner.activity.orderNote) {
                        "ROCKET" -> {
                            // With two or more responses the first shopCartId is sent with code
                            // 12; with exactly one, its couponId is sent with code 11.
                            if (list.size > 1) {
                                owner.activity.webView!!.showSingleDealPage(list.first().shopCartId, 12, 0, 0, list.first().totalPoint, 0, 0)
                            } else {
                                owner.activity.webView!!.showSingleDealPage(list.first().couponId, 11, 0, 0, list.first().totalPoint, 0, 0)
                            }
                            owner.activity.logPurchaseEvent("ROCKET")
                        }
                        "Manual" -> {
                            // Same size rule as above, but sent to showOrderPage with the session
                            // user id and codes 32 or 31.
                            if (list.size > 1) {
                                owner.activity.webView!!.showOrderPage(owner.activity.sessionManager.getUserId(), list.first().shopCartId, 32, 0, 0, list.first().totalPoint)
                            } else {
                                owner.activity.webView?.showOrderPage(owner.activity.sessionManager.getUserId(), list.first().couponId, 31, 0, 0, list.first().totalPoint)
                            }
                            owner.activity.logPurchaseEvent("COD")
                        }
                        "Card" -> {
                            if (list.size > 1) {
                                owner.activity.webView!!.showSingleDealPage(list.first().shopCartId, 12, 0, 0, list.first().totalPoint, 0, 0)
                            } else {
                                owner.activity.webView!!.showSingleDealPage(list.first().couponId, 11, 0, 0, list.first().totalPoint, 0, 0)
                            }
                            owner.activity.logPurchaseEvent("CARD")
                        }
                        "bKashGateway" -> {
                            // Same size rule, sent to showPageInContainer with the user id and
                            // codes 22 or 21.
                            if (list.size > 1) {
                                owner.activity.webView!!.showPageInContainer(owner.activity.sessionManager.getUserId(), list.first().shopCartId, 22, 0, 0, list.first().totalPoint, 0)
                            } else {
                                owner.activity.webView!!.showPageInContainer(owner.activity.sessionManager.getUserId(), list.first().couponId, 21, 0, 0, list.first().totalPoint, 0)
                            }
                            owner.activity.logPurchaseEvent("bKash")
                        }
                    }
                }
            }
        }
    }
}
