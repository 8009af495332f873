/*
 * Applies a coupon check result to the checkout screen: a positive couponType copies the coupon
 * fields onto the activity and starts order creation, and any other type shows an alert that
 * carries the response's message.
 */
package app.checkout

import androidx.lifecycle.Observer
import app.checkout.coupon.CheckCouponResponse
import app.data.RetrofitSingleton
import com.belrirex.app.android.checkout.CheckoutActivity

internal class CouponObserver(private val activity: CheckoutActivity) : Observer<CheckCouponResponse> {
    override fun onChanged(couponResponse: CheckCouponResponse) {
        if (couponResponse.couponType > 0) {
            activity.coupon = couponResponse
            activity.voucherType = couponResponse.couponType
            activity.voucherCodeId = couponResponse.voucherCodeId
            activity.isThirdPartyCoupon = couponResponse.isThirdParty
            activity.thirdPartyName = couponResponse.thirdPartyName
            activity.totalDiscount = couponResponse.discountAmount
            // Type 3 replaces the reported discount with the whole totalCharge, so for a charge of
            // 500 the discount becomes 500 whatever discountAmount said.
            if (couponResponse.couponType == 3) activity.totalDiscount =
                activity.totalCharge
            activity.createOrders()
        } else {
            RetrofitSingleton.showAlert(
                activity, "ভাউচারটি প্রযোজ্য ন\u09af\u09bc", couponResponse.message
            )
                .show()
        }
    }
}
