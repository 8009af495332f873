/*
 * Appends a received page of products to the fragment's deal list and clears its loading flag. The
 * network error layout is hidden on any response, whether it succeeded or not.
 */
package app.brivatro

import android.view.View
import app.talrador.BrivaTroInfo
import app.product.model.ProductsThumbnail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductPageCallback(
    private val fragment: BrivaTroFragment2
) : Callback<ProductsThumbnail<BrivaTroInfo>> {

    override fun onResponse(
        call: Call<ProductsThumbnail<BrivaTroInfo>>,
        response: Response<ProductsThumbnail<BrivaTroInfo>>
    ) {
        val code = response.raw().code
        val message = response.raw().message
        fragment.networkErrorLayout.visibility = View.GONE
        fragment.isLoading = false
        val body = response.body()
        if (response.isSuccessful && body != null && fragment.isAdded) {
            val oldSize = fragment.dealList.size
            fragment.dealList.addAll(body.data.appProductResponseModel)
            fragment.dataAdapter.notifyItemRangeInserted(oldSize, body.data.appProductResponseModel.size)
            // The count grows by 20 whatever the page size. For example, 15 new items inserted at
            // row 40 still add 20 here.
            fragment.loadedCount += 20
        }
    }

    /**
     * On failure only the loading flag is reset, and the error layout's visibility is left as it
     * was.
     */
    override fun onFailure(call: Call<ProductsThumbnail<BrivaTroInfo>>, t: Throwable) {
        fragment.isLoading = false
        val message = t.message
    }
}
