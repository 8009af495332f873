/*
 * Retrofit callback for a price-filtered product query. On success it replaces the fragment's
 * product list with the response's models, adds them to obteraProducts and reattaches the product
 * adapter with the fragment's default layout. It then shows the total-count, price-range and
 * clear-filter views and writes the min and max bounds given to its constructor. An empty body or
 * error status shows a short toast, and a network failure only hides the progress bar.
 */
package app.category.selection

import android.view.View
import android.widget.Toast
import app.analytics.PriceFormatter
import app.product.model.ProductsThumbnail
import app.shopping.feed.VideoShoppingFeed
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PriceFilterCallback(val fragment: NewCategoryWiseFragment, val minPrice: Double, val maxPrice: Double) : Callback<ProductsThumbnail<VideoShoppingFeed>> {
    override fun onResponse(call: Call<ProductsThumbnail<VideoShoppingFeed>?>, response: Response<ProductsThumbnail<VideoShoppingFeed>?>) {
        if (response.body() != null && response.isSuccessful) {
            // The list is cleared first so only the filter results remain, unlike the paging
            // callback, which adds to it.
            fragment.listOfNewCate!!.clear()
            fragment.listOfNewCate!!.addAll(response.body()?.getData()?.getAppProductResponseModel()!!)
            // obteraProducts is never cleared here, so it grows with each successful filter.
            fragment.obteraProducts!!.addAll(fragment.listOfNewCate!!)
            fragment.productAdapter!!.defaultViewType = fragment.defaultLayout
            // Setting the adapter again makes the RecyclerView rebind every row, so the new
            // defaultViewType applies to all of them.
            fragment.mRecyclerView!!.adapter = fragment.productAdapter
            fragment.categoryListingProgressbar!!.visibility = View.GONE
            fragment.mTextViewTotalProductOne!!.visibility = View.VISIBLE
            fragment.mTextViewTotalProductTwo!!.visibility = View.VISIBLE
            fragment.mTextViewTotalProductThree!!.visibility = View.VISIBLE
            fragment.mTextViewPriceRange!!.visibility = View.VISIBLE
            fragment.mTextViewPriceRangeDash!!.visibility = View.VISIBLE
            fragment.mTextViewMaxPrice!!.visibility = View.VISIBLE
            fragment.mTextViewMinPrice!!.visibility = View.VISIBLE
            fragment.clearFilterBtn!!.visibility = View.VISIBLE
            // toInt drops the fraction before formatting, so a maxPrice of 1499.99 is formatted
            // from "1499".
            fragment.mTextViewMaxPrice!!.text = " ৳" + PriceFormatter.format(maxPrice.toInt().toString())
            fragment.mTextViewMinPrice!!.text = " ৳" + PriceFormatter.format(minPrice.toInt().toString())
        } else {
            // activity is null once the fragment is detached; the fallback takes the context from
            // the progress bar view and shows the same message.
            if (fragment.activity != null) {
                Toast.makeText(fragment.activity, " \u0995\u09cb\u09a8  \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f  \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df  \u09a8\u09bf ", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(fragment.categoryListingProgressbar!!.context, " \u0995\u09cb\u09a8  \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f  \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df  \u09a8\u09bf ", Toast.LENGTH_SHORT).show()
            }
            fragment.categoryListingProgressbar!!.visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<ProductsThumbnail<VideoShoppingFeed>?>, t: Throwable) {
        fragment.categoryListingProgressbar!!.visibility = View.GONE
    }

}
