package app.deal.review

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReviewDialogFragmentTest : AppTest() {

    // P13: rating a delivered order page by page (overall, quality, delivery, price, comment) fills its review
    @Test
    fun deliveredOrderIsRatedPageByPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val dialog = ReviewDialogFragment()
        dialog.arguments = Bundle().apply { putInt("dealID", 1006); putInt("couponID", 5001); putInt("customerID", 1); putInt("businessModel", 1) }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, dialog, "AlertFragmentForReview")
            .addToBackStack("AlertFragmentForReview").commit()
        idle()
        val pages = (dialog.viewPager.adapter as FeedbackPagerAdapter).fragments.map { it.requireView() }
        fun tap(page: Int, id: Int) {
            pages[page].findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        pages[0].findViewById<RatingBar>(R.id.alert_review_rating_bar).rating = 4f
        tap(0, R.id.alert_review_good)
        tap(1, R.id.good_quality_lay)
        tap(2, R.id.good_delivery_lay)
        tap(3, R.id.high_rate_lay)
        pages[4].findViewById<EditText>(R.id.et_product_review).setText("Arrived on time")
        tap(4, R.id.review_submit_lay)
        val review = dialog.review
        assertEquals(4f, review.ratingValue)
        assertEquals(listOf("Yes", "Yes", "1", "1", "Arrived on time"),
            listOf(review.overAllExperience, review.productQuality, review.deliveryService, review.priceQuality, review.customerFeedback))
    }
}
