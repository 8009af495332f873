/*
 * Retrofit callback for one page of category products. A successful response adds its product
 * models to the fragment's shared list and hands that list to the product adapter. After that, and
 * also after an error status, it shows either the recycler or the empty-text view depending on
 * whether the list holds anything. Both success and failure clear isLoadingMore, so the next page
 * request can start.
 */
package app.category.selection

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import app.product.model.ProductsThumbnail
import app.shopping.feed.VideoShoppingFeed
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryProductsCallback(val fragment: NewCategoryWiseFragment) : Callback<ProductsThumbnail<VideoShoppingFeed>> {
    override fun onResponse(call: Call<ProductsThumbnail<VideoShoppingFeed>>, response: Response<ProductsThumbnail<VideoShoppingFeed>?>) {
        if (response.isSuccessful && response.body() != null) {
            val progressBar: ProgressBar = fragment.cateProgressBar!!
            progressBar.visibility = View.GONE
            // The results are added to the list rather than replacing it, so pages build up; the
            // !! throws if data or its model list is null.
            fragment.listOfNewCate!!.addAll(response.body()?.getData()?.getAppProductResponseModel()!!)
            fragment.productAdapter!!.dataList = fragment.listOfNewCate!!
        }
        // This runs for unsuccessful responses too, so the spinner hides either way.
        fragment.cateProgressBar!!.setVisibility(View.GONE)
        // After an error status the list is unchanged, so rows loaded earlier stay visible.
        if (fragment.listOfNewCate!!.isEmpty()) {
            fragment.mRecyclerView!!.setVisibility(View.GONE)
            fragment.mEmptyTextView.setVisibility(View.VISIBLE)
        } else {
            fragment.mRecyclerView!!.setVisibility(View.VISIBLE)
            fragment.mEmptyTextView.setVisibility(View.GONE)
        }
        // The as cast throws if the recycler has a layout manager that is not a GridLayoutManager.
        fragment.linearLayoutManager = fragment.mRecyclerView!!.layoutManager as GridLayoutManager?
        fragment.isLoadingMore = false
    }

    override fun onFailure(call: Call<ProductsThumbnail<VideoShoppingFeed>?>, t: Throwable) {
        fragment.isLoadingMore = false
    }

}
