/*
 * Fills the subcategory row of the home feed from a network reply. If the reply succeeds with a
 * non-empty list and the fragment is attached, the row at subCategoryPosition stops loading, gets
 * the categories appended to its subCategoryList if that list exists, and is redrawn. Any other
 * reply marks the row failed, removes it from fragment.items and notifies mHomePageAdapter. A
 * network failure does the same, but only while the fragment is attached.
 */
package app.home.adapter2

import app.checkout.coupon.ApiResponse
import app.events.Category
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SubCategoryCallback(
    private val fragment: HomeNewFragment
) : Callback<ApiResponse<List<Category>>> {

    override fun onResponse(
        call: Call<ApiResponse<List<Category>>>,
        response: Response<ApiResponse<List<Category>>>
    ) {
        val categories = response.body()
        if (response.isSuccessful && categories != null && fragment.isAdded) {
            // A null data list and an empty one are handled alike; both remove the row.
            if (categories.data != null && categories.data!!.isNotEmpty()) {
                fragment.items[fragment.subCategoryPosition].isLoading = false
                // When subCategoryList is null, the categories are dropped, but the row is still
                // marked loaded and redrawn.
                if (fragment.items[fragment.subCategoryPosition].subCategoryList != null) {
                    fragment.items[fragment.subCategoryPosition].subCategoryList
                        ?.addAll(response.body()!!.data!!)
                }
                fragment.mHomePageAdapter.notifyItemChanged(fragment.subCategoryPosition)
            } else {
                fragment.items[fragment.subCategoryPosition].isFailed = true
                // Removal shifts every later row up one, and the same index is passed to
                // notifyItemRemoved so the adapter matches items.
                fragment.items.removeAt(fragment.subCategoryPosition)
                fragment.mHomePageAdapter.notifyItemRemoved(fragment.subCategoryPosition)
            }
        } else {
            fragment.items[fragment.subCategoryPosition].isFailed = true
            fragment.items.removeAt(fragment.subCategoryPosition)
            fragment.mHomePageAdapter.notifyItemRemoved(fragment.subCategoryPosition)
        }
    }

    override fun onFailure(call: Call<ApiResponse<List<Category>>>, t: Throwable) {
        t.message?.toString() ?: ""
        // On a network failure, the list is changed only while the fragment is still attached.
        if (fragment.isAdded) {
            fragment.items[fragment.subCategoryPosition].isFailed = true
            fragment.items.removeAt(fragment.subCategoryPosition)
            fragment.mHomePageAdapter.notifyItemRemoved(fragment.subCategoryPosition)
        }
    }
}
