/*
 * Receives the result of a feed page request for FeedFragment. Every response or failure clears
 * isPagingLoading and hides the paging progress bar. A successful response with a body appends its
 * feedData to the adapter's items and reports only the inserted range.
 */
package app.feed.viewmodel

import android.view.View
import app.feed.model.FeedHomeModel
import com.belrirex.app.android.feed_management.FeedFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 * This class is used to get pagination data call back
 *
 * */

class FeedPagingCallback(val feedFragment: FeedFragment) :
    Callback<FeedHomeModel>
{
        override fun onResponse(call: Call<FeedHomeModel>, response: Response<FeedHomeModel>)
        {
            feedFragment.isPagingLoading    = false
            if ( response.isSuccessful && response.body() != null )
            {
                feedFragment.binding?.progressBarPaging?.visibility = View.GONE
                val adapter                                 = feedFragment.feedAdapter
                val items                                   = response.body()?.data?.feedData
                // For example, with 10 existing items and 5 new ones, positions 10 to 14 are
                // reported as inserted, so the existing rows are not rebound.
                val startPosition                           = adapter.items.size
                adapter.items.addAll(items!!)
                val itemCount                               = items.size
                adapter.notifyItemRangeInserted(startPosition, itemCount)
            }
            else
            {
                feedFragment.binding?.progressBarPaging?.visibility = View.GONE
            }
        }

        /**
         * On failure the adapter is left untouched, and only the loading state and progress bar
         * are reset.
         */
        override fun onFailure(call: Call<FeedHomeModel>, t: Throwable)
        {
            feedFragment.isPagingLoading                    = false
            feedFragment.binding?.progressBarPaging?.visibility = View.GONE
        }

}
