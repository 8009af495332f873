/*
 * Loads a single classified product into the host fragment. On a successful reply with a non-empty
 * list, the first element becomes host.productResponseModel and then loadProductInfo and updateUi
 * run. The progress dialog is dismissed whatever the outcome.
 */
package app.classified

import android.app.ProgressDialog
import app.checkout.coupon.ApiResponse
import classified.ClassifiedProductResponse
import app.util.logResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailCallback(private val host: DealDetailsClassifiedFragment, private val progressDialog: ProgressDialog) : Callback<ApiResponse<ClassifiedProductResponse>> {

    override fun onResponse(call: Call<ApiResponse<ClassifiedProductResponse>>, response: Response<ApiResponse<ClassifiedProductResponse>>) {
        // A null body, null data or empty list skips the update, and the fragment keeps its
        // previous product.
        if(response.isSuccessful && response.body()?.getData()?.classifiedProductResponseModel?.isNotEmpty() == true){
            "${response.body()}".logResponse()
            host.productResponseModel = response.body()?.getData()!!.classifiedProductResponseModel[0]
            host.loadProductInfo()
            host.updateUi()
        }
        progressDialog.dismiss()
    }

    override fun onFailure(call: Call<ApiResponse<ClassifiedProductResponse>>, t: Throwable) {
        t.toString().logResponse()
        progressDialog.dismiss()
    }

}
