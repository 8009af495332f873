package app.feed.viewmodel

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import backend.BackendServer
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReviewDialogFragmentTest : AppTest() {

    // A signed-in user opens a product's reviews from its page and taps the write-review button
    private fun reviewForm(): Pair<HomeActivity, ReviewDialogFragment> {
        signIn(2)
        val home = startHome()
        openProduct(home, 1006).mReviewTextView.performClick()
        idle()
        home.findViewById<android.view.View>(com.belrirex.app.android.R.id.textForOnComment).performClick()
        idle()
        return home to home.fragmentManager.findFragmentByTag("dialog") as ReviewDialogFragment
    }

    // a signed-in user rates a product, writes a review, adds a gallery photo and submits; the review is posted with it
    @Test
    fun reviewWithPhotoIsPosted() {
        val (home, dialog) = reviewForm()
        dialog.ratingBar.rating = 4f
        dialog.reviewText.setText("Fits well")
        val photo = File(home.filesDir, "shoe.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        dialog.galleryButton.performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
        dialog.submitButton.performClick()
        idle()
        val review = backend.store["ratings"].last()
        assertEquals(listOf(1006, 2, 4), listOf("DealId", "RaterId", "Rating").map { review[it].asInt })
        assertEquals("Fits well", review["Comments"].asString)
        assertEquals(1, review["Images"].asJsonArray.size())
    }

    // The camera writes the photo where the app's FileProvider points it; that photo is posted with the review
    @Test
    fun cameraPhotoIsPosted() {
        val (home, dialog) = reviewForm()
        shadowOf(home.application).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // as on a device, the public Pictures folder lies in the external storage that the FileProvider's root names
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        dialog.ratingBar.rating = 5f
        dialog.cameraButton.performClick()
        val capture = shadowOf(home).nextStartedActivity
        val output = File(pictures, capture.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        output.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, Intent())
        dialog.submitButton.performClick()
        idle()
        assertEquals(1, backend.store["ratings"].last()["Images"].asJsonArray.size())
    }

    // a review submitted while the network is down, first without a photo, then with one: each time the "uploading" dialog
    // closes and a message says it failed
    @Test
    fun failedReviewClosesProgress() {
        val (home, dialog) = reviewForm()
        dialog.ratingBar.rating = 4f
        dialog.reviewText.setText("Fits well")
        backend.stop()
        try {
            dialog.submitButton.performClick()
            idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("java.net."))
            val photo = File(home.filesDir, "shoe.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            dialog.galleryButton.performClick()
            shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
            val toasts = ShadowToast.shownToastCount()
            dialog.submitButton.performClick()
            idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
        } finally {
            backend = BackendServer.start()
            System.setProperty("app.baseUrl", backend.url)
        }
    }
}
