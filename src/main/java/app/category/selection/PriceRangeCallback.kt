/*
 * Retrofit callback that shows the fragment's price range text and its dash only when the request
 * succeeds with a non-empty list, and hides both otherwise.
 */
package app.category.selection

import android.view.View
import app.remote.model.PriceRange
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PriceRangeCallback(private val fragment: NewCategoryWiseFragment) : Callback<List<PriceRange>> {
    override fun onResponse(call: Call<List<PriceRange>>, response: Response<List<PriceRange>>) {
        // A response arriving after the fragment has left its activity is dropped, so its views
        // are not touched then.
        if (!fragment.isAdded) return
        val ranges = response.body()
        if (response.isSuccessful && !ranges.isNullOrEmpty()) {
            fragment.mTextViewPriceRange.visibility = View.VISIBLE
            fragment.mTextViewPriceRangeDash.visibility = View.VISIBLE
        } else {
            fragment.mTextViewPriceRange.visibility = View.GONE
            fragment.mTextViewPriceRangeDash.visibility = View.GONE
        }
    }

    /**
     * A failed request leaves both views as they were.
     */
    override fun onFailure(call: Call<List<PriceRange>>, t: Throwable) {
    }
}
