/*
 * Fills a classified-product home section once its products arrive. The section's row is looked up
 * in the fragment's classifiedHashMap, keyed by the first product's category id as a string, and
 * that entry is removed after the lookup. The products are then appended to the section's
 * classfiedList and the row is redrawn.
 */
package app.home.adapter2

import app.checkout.coupon.ApiResponse
import classified.ClassifiedProductResponse
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassifiedCallback(
    private val fragment: HomeNewFragment
) : Callback<ApiResponse<ClassifiedProductResponse>> {

    override fun onResponse(
        call: Call<ApiResponse<ClassifiedProductResponse>>,
        response: Response<ApiResponse<ClassifiedProductResponse>>
    ) {
        val body = response.body()
        if (response.isSuccessful && body != null && fragment.isAttached()) {
            val data = body.data
            if (data != null) {
                val list = data.classifiedProductResponseModel
                if (list != null && list.isNotEmpty()) {
                    val categoryId = list.first().productCategoryDetails.categoryId
                    // A missing key falls back to index 0, the first section.
                    val index = fragment.classifiedHashMap[categoryId.toString()] ?: 0
                    fragment.classifiedHashMap.remove(categoryId.toString())
                    val lastIndex = fragment.sections.size - 1
                    // An index outside 0 to size-1 skips the update, but the map entry has already
                    // been removed.
                    if (index >= 0 && lastIndex >= index) {
                        fragment.sections[index].isLoading = false
                        if (fragment.sections[index].classfiedList != null) {
                            fragment.sections[index].classfiedList?.addAll(list)
                        }
                        fragment.homePageAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * A failed call leaves the map entry and the section's loading flag unchanged.
     */
    override fun onFailure(call: Call<ApiResponse<ClassifiedProductResponse>>, t: Throwable) {
        fragment.isAttached()
    }
}
