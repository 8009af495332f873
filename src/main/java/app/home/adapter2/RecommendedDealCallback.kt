/*
 * Appends a recommended-deals block to the end of the home feed and then tells the adapter about
 * the whole inserted range. The block is a title row of type TYPE_RECOMMENDED_DEAL_TITLE followed
 * by the returned products. Nothing is added for an unsuccessful reply, a missing body or an empty
 * product list. Network failures are ignored, so the feed simply ends without the block.
 */
package app.home.adapter2

import app.product.model.ProductsThumbnail
import app.home.recommendeddeal.payload.RecommendedDealPayload
import app.remote.model.HomeViewType
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RecommendedDealCallback(
    private val fragment: HomeNewFragment
) : Callback<ProductsThumbnail<RecommendedDealPayload>> {

    override fun onResponse(
        call: Call<ProductsThumbnail<RecommendedDealPayload>>,
        response: Response<ProductsThumbnail<RecommendedDealPayload>>
    ) {
        val products = response.body()
        if (response.isSuccessful && products != null) {
            val data = products.data
            if (data.appProductResponseModel.isNotEmpty()) {
                // For example, with 40 rows and 10 products, the title lands at 40, the products
                // at 41 to 50, and 11 insertions are notified from 40.
                val insertPosition = fragment.items.size
                // The title is itself a RecommendedDealPayload built with only a view type and
                // flagged as a title, so it can sit in items beside the products.
                val title = RecommendedDealPayload(
                    HomeViewType.TYPE_RECOMMENDED_DEAL_TITLE
                )
                title.isRecommendedDealTitle = true
                fragment.items.add(title)
                fragment.items.addAll(response.body()!!.data.appProductResponseModel)
                // +1 accounts for the title row inserted before the products
                fragment.mHomePageAdapter.notifyItemRangeInserted(
                    insertPosition,
                    response.body()!!.data.appProductResponseModel.size + 1
                )
            }
        }
    }

    /**
     * A failed request leaves the feed unchanged.
     */
    override fun onFailure(
        call: Call<ProductsThumbnail<RecommendedDealPayload>>,
        t: Throwable
    ) {
    }
}
