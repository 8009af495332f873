/*
 * Applies the customer balance from the getBalance call to VoucherBuyFragment. While the fragment
 * is still added, a successful response with a body is stored as the fragment's balance and copied
 * into its payment type adapter, which is then redrawn.
 */
package app.voucher.payment

import app.remote.model.BalanceInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PaymentTypeCallback(private val fragment: VoucherBuyFragment) : Callback<BalanceInfo> {

    override fun onResponse(call: Call<BalanceInfo>, response: Response<BalanceInfo>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            if (fragment.isAdded) {
                fragment.balance = body.totalBlance
                body.totalBlance.toString()
                fragment.paymentTypeOrderAdapter.adBalance = fragment.balance
                fragment.paymentTypeOrderAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFailure(call: Call<BalanceInfo>, t: Throwable) {}
}
