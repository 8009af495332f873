/*
 * Fills a crazy-deal home section with the products it receives, or removes that section when the
 * list is empty. The section index comes from the response's isCheck field, not from anything this
 * callback holds.
 */
package app.home.adapter2

import app.product.model.Product
import app.product.model.ProductsThumbnail
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CrazyDealCallback(
    private val fragment: HomeNewFragment,
    private val category: String
) : Callback<ProductsThumbnail<Product>> {

    override fun onResponse(
        call: Call<ProductsThumbnail<Product>>,
        response: Response<ProductsThumbnail<Product>>
    ) {
        val body = response.body()
        if (response.isSuccessful && body != null && fragment.isAttached()) {
            val productList = body.data.appProductResponseModel
            val index = body.data.isCheck
            if (!productList.isEmpty()) {
                fragment.sections[index].isLoading = false
                if (fragment.sections[index].crazyDealList != null) {
                    fragment.sections[index].crazyDealList?.addAll(productList)
                }
                fragment.homePageAdapter.notifyItemChanged(index)
            } else {
                // An empty list drops the section. For example, with 6 sections and index 2, old
                // rows 3 to 5 become rows 2 to 4, and the adapter is told only that row 2 was
                // removed.
                fragment.sections[index].isFailed = true
                fragment.sections.removeAt(index)
                fragment.homePageAdapter.notifyItemRemoved(index)
            }
        }
    }

    override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {
    }
}
