/*
 * Takes the reply to a classified-products request, wraps the returned items in one
 * VideoShoppingFeed flagged as classified, and inserts that feed into the fragment's
 * listOfNewCate. It then tells productAdapter about the single inserted position. The reply is
 * used only when it succeeded, the body and its nested model are non-null, and the fragment is
 * still added; in every other case the list stays as it was. The insertion position follows the
 * same rule as VideoShoppingObserver.
 */
package app.category.selection

import app.checkout.coupon.ApiResponse
import classified.ClassifiedItem
import classified.ClassifiedProductResponse
import app.shopping.feed.VideoShoppingFeed
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassifiedProductsCallback(private val fragment: NewCategoryWiseFragment) : Callback<ApiResponse<ClassifiedProductResponse?>?> {
    override fun onResponse(call: Call<ApiResponse<ClassifiedProductResponse?>?>, response: Response<ApiResponse<ClassifiedProductResponse?>?>) {
        // isAdded keeps the list and adapter untouched if the fragment was detached while the call
        // was in flight.
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            val data = response.body()
            if (data!!.data != null && data.data!!.classifiedProductResponseModel != null) {
                val size = fragment.listOfNewCate.size
                val analyticsClassifiedList: MutableList<ClassifiedItem?>? = ArrayList()
                analyticsClassifiedList!!.addAll(data.data!!.classifiedProductResponseModel!!)
                val feed = VideoShoppingFeed()
                feed.setIsClassified(true)
                feed.setClassifiedDealList(analyticsClassifiedList)
                // Insert at index 21, or before the last incomplete row of three in shorter lists
                if (size < 21) {
                    // Example: size 8 gives mod 2, so the feed goes at 6, ahead of the two items
                    // on the unfinished row; size 9 gives mod 0, so the feed is appended at 9.
                    val mod = size % 3
                    if (mod == 0) {
                        fragment.listOfNewCate.add(size, feed)
                        fragment.productAdapter!!.setGridLayout()
                        fragment.productAdapter!!.notifyItemInserted(size)
                    } else {
                        val calcPos = size - mod
                        fragment.listOfNewCate.add(calcPos, feed)
                        fragment.productAdapter!!.setGridLayout()
                        fragment.productAdapter!!.notifyItemInserted(calcPos)
                    }
                } else {
                    // Lists of 21 or more items always take the feed at index 21, and
                    // setGridLayout is not called on this path.
                    fragment.listOfNewCate.add(21, feed)
                    fragment.productAdapter!!.notifyItemInserted(21)
                }
            }
        }
    }

    /**
     * A failed call leaves the list and the adapter unchanged.
     */
    override fun onFailure(call: Call<ApiResponse<ClassifiedProductResponse?>?>, t: Throwable) {
    }
}
