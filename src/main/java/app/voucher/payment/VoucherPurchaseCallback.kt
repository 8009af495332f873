/*
 * Handles the reply to insertSellableVoucher. A successful response whose data is a positive
 * number opens CustomWebViewFragment with that number as buyId, plus the voucher price, the
 * fragment's selectedPaymentName and the id passed in as paymentTypeId. Every other outcome,
 * including a network failure, shows the error_msg toast.
 */
package app.voucher.payment

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.checkout.web.CustomWebViewFragment
import f.a.a.a.h.i.b5.voucher.BuyVoucherReqBody
import f.a.a.a.h.i.b5.voucher.BuyVoucherResponse
import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VoucherPurchaseCallback(
    private val fragment: VoucherBuyFragment,
    private val voucherPrice: BuyVoucherReqBody,
    private val paymentTypeId: Int
) : Callback<BuyVoucherResponse> {

    override fun onResponse(call: Call<BuyVoucherResponse>, response: Response<BuyVoucherResponse>) {
        if (response.isSuccessful) {
            val res = response.body()
            if (res != null && res.data != null) {
                // Zero or a negative data value is treated as an error: data 0 shows the toast,
                // while data 17 opens the payment page.
                if (res.data!! > 0) {
                    res.toString()
                    val webView = BelriRexWebView(VoucherBuyFragment.getContextOf(fragment))
                    val webFragment = CustomWebViewFragment().apply {
                        paymentType = fragment.selectedPaymentName
                        buyId = res.data!!
                        rechargeAmount = voucherPrice.voucherPrice
                        pageType = 99
                        // customerId receives the constructor's paymentTypeId, which the fragment
                        // fills with the user id.
                        customerId = paymentTypeId
                    }
                    // The web view serves only to supply a context, which is cast to
                    // FragmentActivity. The page replaces containerHome and is added to the back
                    // stack, so Back returns to the voucher screen.
                    val fragmentTransaction =
                        (webView.context as FragmentActivity).supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.containerHome, webFragment)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                } else {
                    Toast.makeText(
                        VoucherBuyFragment.getContextOf(fragment),
                        fragment.getString(R.string.error_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                showError()
            }
        } else {
            showError()
        }
    }

    private fun showError() {
        Toast.makeText(
            VoucherBuyFragment.getContextOf(fragment),
            fragment.getString(R.string.error_msg),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onFailure(call: Call<BuyVoucherResponse>, t: Throwable) {
        t.toString()
        Toast.makeText(
            VoucherBuyFragment.getContextOf(fragment),
            fragment.getString(R.string.error_msg),
            Toast.LENGTH_SHORT
        ).show()
    }
}
