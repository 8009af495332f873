/*
 * Appends the next page of products to the end of the home feed. Both the reply and failure paths
 * first clear the fragment's isLoadingMore flag and hide mParentProgressBar, so another page can
 * be requested. Only a successful reply with a body, for an attached fragment, adds items and
 * advances pageOffset.
 */
package app.home.adapter2

import android.view.View
import app.product.model.ProductsThumbnail
import app.home.recommendeddeal.payload.RecommendedDealPayload
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ProductPageCallback(
    private val fragment: HomeNewFragment
) : Callback<ProductsThumbnail<RecommendedDealPayload>> {

    override fun onResponse(
        call: Call<ProductsThumbnail<RecommendedDealPayload>>,
        response: Response<ProductsThumbnail<RecommendedDealPayload>>
    ) {
        // Reset before the checks below so an unsuccessful reply does not leave loading stuck on.
        fragment.isLoadingMore = false
        fragment.mParentProgressBar.visibility = View.GONE
        if (response.isSuccessful &&
            response.body() != null &&
            fragment.isAdded
        ) {
            // Reading size before addAll gives the index of the first new row. For example, 30
            // rows plus 20 products notifies 20 insertions starting at 30.
            val insertPosition = fragment.items.size
            fragment.items.addAll(response.body()!!.data.appProductResponseModel)
            val itemCount = response.body()!!.data.appProductResponseModel.size
            // The offset grows by 20 per page, not by itemCount.
            fragment.pageOffset += 20
            fragment.mHomePageAdapter.notifyItemRangeInserted(insertPosition, itemCount)
        }
    }

    override fun onFailure(
        call: Call<ProductsThumbnail<RecommendedDealPayload>>,
        t: Throwable
    ) {
        fragment.mParentProgressBar.visibility = View.GONE
        fragment.isLoadingMore = false
    }
}
