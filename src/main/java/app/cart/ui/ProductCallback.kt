/*
 * Handles the server reply to a third-party deal update. On a successful reply with data, it maps
 * product deal ids to the returned own ids, dismisses the progress dialog and opens checkout. Any
 * other outcome, failure included, only dismisses the dialog.
 */
package app.cart.ui

import android.app.ProgressDialog
import app.bogo.products.AllBogoProductsModel
import app.deal.thirdparty.ThirdPartyDealUpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductCallback(
    private val fragment: ProductSelectFragment,
    private val products: List<AllBogoProductsModel>,
    private val progressDialog: ProgressDialog?
): Callback<ThirdPartyDealUpdateResponse> {
    override fun onResponse(
        call: Call<ThirdPartyDealUpdateResponse>,
        response: Response<ThirdPartyDealUpdateResponse>
    ) {
        if (response.isSuccessful && null != response.body()) {
            val res = response.body()
            if (res!!.data != null) {
                // replace each third-party deal id with the matching own deal id
                res.data.forEach { deal ->
                    products.map {
                        // Ids are compared as strings. For example, dealId "42" becomes "7" when a
                        // returned deal has thirdPartyDealId 42 and dealId 7.
                        if (it.dealId == "${deal.thirdPartyDealId}")
                            it.dealId = "${deal.dealId}"
                    }
                }
                progressDialog?.dismiss()
                // Checkout starts only after every returned deal has been applied to the list.
                fragment.openCheckout(products)
            } else
                progressDialog?.dismiss()
        } else
            progressDialog?.dismiss()
    }

    override fun onFailure(call: Call<ThirdPartyDealUpdateResponse>, t: Throwable) {
        progressDialog?.dismiss()
    }
}
