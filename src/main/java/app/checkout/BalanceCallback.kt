/*
 * Feeds the checkout view model's balance from a Retrofit balance call: a successful response with
 * a body writes its totalBlance into viewModel.balance, while any other outcome posts nothing and
 * leaves the last value in place.
 */
package app.checkout

import app.remote.model.BalanceInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BalanceCallback(private val viewModel: CheckoutViewModel) : Callback<BalanceInfo?> {
    override fun onResponse(call: Call<BalanceInfo?>, response: Response<BalanceInfo?>) {
        if (response.isSuccessful) {
            val balanceInfo = response.body()
            if (balanceInfo != null) {
                val balance = balanceInfo.totalBlance
                viewModel.balance.value = balance
            }
        }
    }

    override fun onFailure(call: Call<BalanceInfo?>, t: Throwable) {
        val message = t.message ?: ""
    }
}
