package app.feed.viewmodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReviewDialogFragmentTest : AppTest() {

    // F19: a signed-in user rates a product, writes a review, adds a gallery photo and submits; the review is posted with it
    @Test
    fun reviewWithPhotoIsPosted() {
        signIn(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val dialog = ReviewDialogFragment.newInstance(home, 1006)
        dialog.show(home.fragmentManager, "dialog")
        idle()
        dialog.ratingBar.rating = 4f
        dialog.reviewText.setText("Fits well")
        val photo = File(home.filesDir, "shoe.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        dialog.galleryButton.performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        dialog.submitButton.performClick()
        idle()
        val review = backend.store["ratings"].last()
        assertEquals(listOf(1006, 1, 4), listOf("DealId", "RaterId", "Rating").map { review[it].asInt })
        assertEquals("Fits well", review["Comments"].asString)
        assertEquals(1, review["Images"].asJsonArray.size())
    }
}
