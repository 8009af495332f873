/*
 * Fills the fragment's voucher list from a successful response and refreshes the adapter, or shows
 * the empty view when the list is empty; error responses, null bodies and null data change
 * nothing.
 */
package app.checkout

import android.view.View
import app.checkout.coupon.ApiResponse
import app.checkout.coupon.VoucherItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherListCallback(private val voucherFragment: CheckoutStepThreeFragment) : Callback<ApiResponse<List<VoucherItem>>> {
    override fun onResponse(
            call: Call<ApiResponse<List<VoucherItem>>>,
            response: Response<ApiResponse<List<VoucherItem>>>
    ) {
        if (!response.isSuccessful) return
        val current = response.body()
        if (current != null) {
            current.data ?: return

            response.body()?.data?.also {
                if (it.isNotEmpty()) {
                    // Clearing before adding makes a repeated fetch replace the list rather than
                    // append to it.
                    voucherFragment.voucherList.clear()
                    voucherFragment.voucherList.addAll(response.body()!!.data!!)
                    voucherFragment.voucherListAdapter.notifyDataSetChanged()
                } else {
                    voucherFragment.voucherEmptyView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A failed request leaves the list and the empty view as they were.
     */
    override fun onFailure(call: Call<ApiResponse<List<VoucherItem>>>, t: Throwable) {}
}
