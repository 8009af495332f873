package app.checkout2

import android.view.View
import androidx.lifecycle.Observer
import app.data.RetrofitSingleton
import app.remote.model.OrderResponse
import com.belrirex.app.android.R

class OrderResultObserver(val owner : OrderSubmitObserver) : Observer<Any> {
    override fun onChanged(list: Any?) {
        (list as List<OrderResponse>).apply {
            owner.activity.isPaymentInProgress = false
            owner.activity.binding.payNowBtn.text = "অর্ডার করুন"
            owner.activity.binding.progressBar.visibility  = View.GONE
            if (list.isEmpty()) {
                RetrofitSingleton.showAlert(
                    owner.activity,
                    null,
                    owner.activity.getString(R.string.order_processing_failed)
                ).show()
            } else {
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

                    when (owner.activity.orderNote) {
                        "ROCKET" -> {
                            if (list.size > 1) {
                                owner.activity.webView!!.showSingleDealPage(
                                    couponId = list.first().shopCartId,
                                    mode = 12,
                                    mPoint = list.first().totalPoint
                                )
                            } else {
                                owner.activity.webView!!.showSingleDealPage(
                                    couponId = list.first().couponId,
                                    mode = 11,
                                    mPoint = list.first().totalPoint
                                )
                            }
                            owner.activity.logPurchaseEvent("ROCKET")
                        }
                        "Manual" -> {
                            if (list.size > 1) {
                                owner.activity.webView!!.showOrderPage(
                                    customerId = owner.activity.sessionManager
                                        .getUserId(),
                                    couponId = list.first().shopCartId,
                                    mode = 32,
                                    mPoint = list.first().totalPoint
                                )
                            } else {
                                owner.activity.webView?.showOrderPage(
                                    customerId = owner.activity.sessionManager
                                        .getUserId(),
                                    couponId = list.first().couponId,
                                    mode = 31,
                                    mPoint = list.first().totalPoint
                                )
                            }
                            owner.activity.logPurchaseEvent("COD")
                        }
                        "Card" -> {
                            if (list.size > 1) {
                                owner.activity.webView!!.showSingleDealPage(
                                    couponId = list.first().shopCartId,
                                    mode = 12,
                                    mPoint = list.first().totalPoint
                                )
                            } else {
                                owner.activity.webView!!.showSingleDealPage(
                                    couponId = list.first().couponId,
                                    mode = 11,
                                    mPoint = list.first().totalPoint
                                )
                            }
                            owner.activity.logPurchaseEvent("CARD")
                        }
                        "bKashGateway" -> {
                            if (list.size > 1) {
                                owner.activity.webView!!.showRechargePage(
                                    customerId = owner.activity.sessionManager
                                        .getUserId(),
                                    couponId = list.first().shopCartId,
                                    amount = owner.activity.extraCharge,
                                    couponOrOrderMode = 22,
                                    mPoint = list.first().totalPoint,
                                    cartId = list.first().shopCartId
                                )
                            } else {
                                owner.activity.webView!!.showRechargePage(
                                    customerId = owner.activity.sessionManager
                                        .getUserId(),
                                    couponId = list.first().couponId,
                                    amount = owner.activity.extraCharge,
                                    couponOrOrderMode = 21,
                                    mPoint = list.first().totalPoint,
                                    cartId = 0
                                )
                            }
                            owner.activity.logPurchaseEvent("bKash")
                        }
                    }
                }
            }
        }
    }
}
