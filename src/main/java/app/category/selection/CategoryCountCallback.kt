/*
 * Retrofit callback that stores a fetched item count on the fragment as productLimit and shows the
 * formatted count in its total-product text view.
 */
package app.category.selection

import app.analytics.PriceFormatter
import app.remote.model.ItemCount
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class CategoryCountCallback(val fragment: NewCategoryWiseFragment) : Callback<ItemCount?> {
    override fun onResponse(call: Call<ItemCount?>, response: Response<ItemCount?>) {
        if (response.body() != null && response.isSuccessful) {
            val productCounts = ArrayList<ItemCount?>()
            productCounts.add(response.body())
            fragment.productLimit = response.body()!!.count.toLong()
            fragment.mTextViewTotalProductTwo!!.text = PriceFormatter.format(response.body()!!.count.toString())
        }
    }

    /**
     * Failures are ignored, so productLimit and the text view keep their earlier values.
     */
    override fun onFailure(call: Call<ItemCount?>, t: Throwable) {}

}
