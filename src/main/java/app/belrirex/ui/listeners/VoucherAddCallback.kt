/*
 * Handles the reply to adding a voucher code and updates AmarDiscountVoucherFragment's views
 * through its public members. The progress bar is hidden for any result. A data flag of true
 * reloads the list, closes the apply row and shows one toast; any other value in a successful body
 * shows a different toast.
 */
package app.belrirex.ui.listeners

import android.view.View
import android.widget.Toast
import app.checkout.coupon.ApiResponse
import app.util.logd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Handles the result of adding a voucher code for the customer
class VoucherAddCallback(private val fragment: AmarDiscountVoucherFragment) : Callback<ApiResponse<Boolean>> {
    override fun onResponse(call: Call<ApiResponse<Boolean>>, response: Response<ApiResponse<Boolean>>) {
        "onResponse: addCustomerVoucher: ${response.code()} ${response.message()}".logd()
        fragment.progressBar.visibility = View.GONE

        // A non-2xx code, an empty body or a detached fragment gives no toast at all.
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            val responseCheckCode = response.body()!!
            if (responseCheckCode.getData() == true) {
                // These steps match the closed branch of the banner toggle, keeping the row, arrow
                // and flag consistent.
                fragment.loadCoupons()
                fragment.layout_coupon_apply.visibility = View.GONE
                fragment.imgCouponArrow.animate().setDuration(200).rotation(0f).start()
                fragment.isCouponExpanded = false
                Toast.makeText(fragment.mContext, "\u09ad\u09be\u0989\u099a\u09be\u09b0\u099f\u09bf \u09af\u09cb\u0997 \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(fragment.mContext, "\u098f\u0987 \u09ad\u09be\u0989\u099a\u09be\u09b0\u099f\u09bf \u0986\u09aa\u09a8\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09cd\u09b0\u09af\u09cb\u099c\u09cd\u09af \u09a8\u09df", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<ApiResponse<Boolean>>, t: Throwable) {
        t.message?.logd()
        // A network failure is only logged; the user sees no message.
        fragment.progressBar.visibility = View.GONE
    }
}
