/*
 * Finishes the fragment's category request: every outcome stops and hides its shimmer, and a
 * usable response replaces the fragment's shared category list and refreshes its adapter.
 */
package app.classified

import android.view.View
import classified.ClassifiedCategory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryCallback(private val fragment: ClassifiedCategoryFragment) :
    Callback<List<ClassifiedCategory>> {
    override fun onResponse(
        call: Call<List<ClassifiedCategory>>,
        response: Response<List<ClassifiedCategory>>
    ) {
        fragment.shimmerLayout?.stopShimmer()
        fragment.shimmerLayout?.visibility = View.GONE

        // The list changes only for a successful, non-null body while the fragment is still added.
        // A failed call leaves the previous items in place.
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            fragment.categoryItems.clear()
            fragment.categoryItems.addAll(response.body()!!)
            fragment.categoryAdapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(call: Call<List<ClassifiedCategory>>, t: Throwable) {
        fragment.shimmerLayout?.stopShimmer()
        fragment.shimmerLayout?.visibility = View.GONE

    }
}
