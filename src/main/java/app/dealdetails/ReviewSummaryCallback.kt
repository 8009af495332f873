/*
 * Turns per-star rating buckets for a deal into the rating summary on DealDetailsFragment. Each
 * element holds a star value, the count for that star and the overall total. The loop adds up star
 * times count, and the first element's total then drives the average, the count labels and whether
 * the review text can be clicked. An empty list hides the count view and sets reviewCount to zero;
 * error responses and failures change nothing.
 */
package app.dealdetails

import android.view.View
import app.analytics.PriceFormatter
import app.remote.model.DealDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReviewSummaryCallback(private val fragment: DealDetailsFragment) : Callback<List<DealDetails>> {
    override fun onResponse(call: Call<List<DealDetails>?>, response: Response<List<DealDetails>?>) {
        // The isAdded check stops the fragment's views from being updated after it has been
        // detached.
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            val dealDetails = response.body()
            if (dealDetails != null && !dealDetails.isEmpty()) {
                var rating5 = 0
                var rating4 = 0
                var rating3 = 0
                var rating2 = 0
                var rating1 = 0
                var sum = 0f
                for (i in 0 until dealDetails.size) {
                    val r = dealDetails[i].rating
                    val c = dealDetails[i].countRating
                    // Weighted contribution of one bucket. For example, buckets (5 stars, 3) and
                    // (4 stars, 1) add 15 + 4 = 19 to sum.
                    val totalRating = (c * r).toFloat()
                    // A star value outside 1..5 still adds to sum but fills none of the per-star
                    // counts.
                    when {
                        dealDetails[i].rating==1->rating1 = dealDetails[i].countRating
                        dealDetails[i].rating==2->rating2 = dealDetails[i].countRating
                        dealDetails[i].rating==3->rating3 = dealDetails[i].countRating
                        dealDetails[i].rating==4->rating4 = dealDetails[i].countRating
                        dealDetails[i].rating==5->rating5 = dealDetails[i].countRating
                    }
                    sum += totalRating
                }
                // The average is computed only when the fragment has none yet. Continuing the
                // example with a total of 4, 19 / 4 = 4.75.
                if (fragment.averageRating == 0f)
                 fragment.averageRating = sum/dealDetails[0].totalCount
                fragment.reviewCountView.visibility = View.VISIBLE
                fragment.reviewCount = dealDetails[0].totalCount
                var reviewCount = "("+dealDetails[0].totalCount.toString()+")"
                // The bracketed count, for example "(4)", is passed through PriceFormatter.format
                // before display, as are the counts in the labels below.
                reviewCount = PriceFormatter.format(reviewCount)
                fragment.reviewCountView.text = reviewCount
                fragment.mRatingBar.rating = fragment.averageRating
                var titleText = "রিভিউ ও রেটিং (" +
                        PriceFormatter.format(fragment.reviewCount.toString()) +")"
                fragment.mReviewRatingTitleTV.text = titleText
                var rateProductNoString : String = if(fragment.reviewCount > 0)
                "এই প্রোডাক্ট সম্পর্কে "+PriceFormatter.format(fragment.reviewCount.toString()) +"টি রিভিউ আছে"
                else  "এই প্রোডাক্ট সম্পর্কে কোন রিভিউ নেই"
                fragment.reviewCountTV.text = rateProductNoString
                // The tap-to-open-reviews listener is attached only when at least one review
                // exists.
                if (fragment.reviewCount > 0) {
                    fragment.mReviewTextView.setOnClickListener {
                        fragment.openReviews()
                    }
                }
            } else {
                fragment.reviewCountView.visibility = View.GONE
                fragment.reviewCount = 0
            }
        }
    }

    override fun onFailure(call: Call<List<DealDetails>>, t: Throwable) {}
}
