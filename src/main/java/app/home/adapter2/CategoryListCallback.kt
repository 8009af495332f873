/*
 * Fills the category section of the home page from a network reply. A successful reply with at
 * least one category replaces fragment.categories and marks the row at categoryPosition as loaded.
 * An empty list, an unsuccessful or bodiless reply, or a fragment that is not added marks that row
 * failed and removes it. A network failure does the same while the fragment is attached. In every
 * case mHomePageAdapter is notified of the change.
 */
package app.home.adapter2

import app.model.services.CategoryDataModel
import app.checkout.coupon.ApiResponse
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CategoryListCallback(
    private val fragment: HomeNewFragment
) : Callback<ApiResponse<CategoryDataModel>> {

    override fun onResponse(
        call: Call<ApiResponse<CategoryDataModel>>,
        response: Response<ApiResponse<CategoryDataModel>>
    ) {
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            if (response.body()!!.data.categoryDataList.isNotEmpty()) {
                // Clearing before addAll means a repeated load replaces the categories instead of
                // appending to them.
                fragment.categories.clear()
                fragment.categories.addAll(response.body()!!.data.categoryDataList)
                fragment.items[fragment.categoryPosition].isLoading = false
                fragment.mHomePageAdapter.notifyItemChanged(fragment.categoryPosition)
            } else {
                // An empty category list is handled like a failure, so the section is dropped
                // rather than shown empty.
                fragment.items[fragment.categoryPosition].isFailed = true
                fragment.items.removeAt(fragment.categoryPosition)
                fragment.mHomePageAdapter.notifyItemRemoved(fragment.categoryPosition)
            }
        } else {
            fragment.items[fragment.categoryPosition].isFailed = true
            fragment.items.removeAt(fragment.categoryPosition)
            fragment.mHomePageAdapter.notifyItemRemoved(fragment.categoryPosition)
        }
    }

    override fun onFailure(call: Call<ApiResponse<CategoryDataModel>>, t: Throwable) {
        t.message?.toString() ?: ""
        // Removing the row shifts every later row in items up by one, and the adapter is told
        // using the same index.
        if (fragment.isAdded) {
            fragment.items[fragment.categoryPosition].isFailed = true
            fragment.items.removeAt(fragment.categoryPosition)
            fragment.mHomePageAdapter.notifyItemRemoved(fragment.categoryPosition)
        }
    }
}
