package app.feed.viewmodel

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Bundle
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
import org.robolectric.Robolectric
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

    // The screen as the system rebuilds it after the app's process ended in the background, from the saved state of the
    // platform's fragments, where the review form lives
    private fun recreated(home: HomeActivity): HomeActivity {
        val state = Bundle().also { android.app.Instrumentation().callActivityOnSaveInstanceState(home, it) }
        val fragments = Bundle().apply { putParcelable("android:fragments", state.getParcelable<android.os.Parcelable>("android:fragments")) }
        return Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup(fragments).get().also { idle() }
    }

    // A photo of the given size, picked from the gallery
    private fun galleryPhoto(home: HomeActivity, dialog: ReviewDialogFragment, width: Int, height: Int) {
        val photo = File(home.filesDir, "shoe.jpg").apply { outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        dialog.galleryButton.performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf(photo.path)))
    }

    // The camera button tapped; the camera writes its photo where the app's FileProvider points it. Gives the camera's intent
    private fun cameraPhoto(home: HomeActivity, dialog: ReviewDialogFragment): Intent {
        shadowOf(home.application).grantPermissions(android.Manifest.permission.CAMERA)
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // as on a device, the public Pictures folder lies in the external storage that the FileProvider's root names
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        dialog.cameraButton.performClick()
        val capture = shadowOf(home).nextStartedActivity
        File(pictures, capture.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).outputStream()
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return capture
    }

    // a signed-in user rates a product, writes a review, adds a gallery photo and submits; the review is posted with it
    @Test
    fun reviewWithPhotoIsPosted() {
        val (home, dialog) = reviewForm()
        dialog.ratingBar.rating = 4f
        dialog.reviewText.setText("Fits well")
        galleryPhoto(home, dialog, 40, 30)
        dialog.submitButton.performClick()
        idle()
        val review = backend.store["ratings"].last()
        assertEquals(listOf(1006, 2, 4), listOf("DealId", "RaterId", "Rating").map { review[it].asInt })
        assertEquals("Fits well", review["Comments"].asString)
        assertEquals(1, review["Images"].asJsonArray.size())
    }

    // a photo from the camera is posted with the review
    @Test
    fun cameraPhotoIsPosted() {
        val (home, dialog) = reviewForm()
        dialog.ratingBar.rating = 5f
        shadowOf(home).receiveResult(cameraPhoto(home, dialog), Activity.RESULT_OK, Intent())
        dialog.submitButton.performClick()
        idle()
        assertEquals(1, backend.store["ratings"].last()["Images"].asJsonArray.size())
    }

    // the screen is rebuilt while the review form is open; the review then written is posted for the same product
    @Test
    fun recreatedFormPostsForItsProduct() {
        val dialog = recreated(reviewForm().first).fragmentManager.findFragmentByTag("dialog") as ReviewDialogFragment
        dialog.ratingBar.rating = 4f
        dialog.submitButton.performClick()
        idle()
        assertEquals(1006, backend.store["ratings"].last()["DealId"].asInt)
    }

    // the app's process ends while the camera is open; the camera's photo comes back to the rebuilt form and is posted with it
    @Test
    fun cameraPhotoAfterRecreation() {
        val (home, dialog) = reviewForm()
        cameraPhoto(home, dialog)
        val again = recreated(home).fragmentManager.findFragmentByTag("dialog") as ReviewDialogFragment
        again.onActivityResult(1, Activity.RESULT_OK, Intent())
        again.ratingBar.rating = 5f
        again.submitButton.performClick()
        idle()
        assertEquals(1, backend.store["ratings"].last()["Images"].asJsonArray.size())
    }

    // a user who has added two gallery photos opens the gallery again: it lets them pick only the three that are left
    @Test
    fun galleryOffersOnlyTheImagesLeft() {
        val (home, dialog) = reviewForm()
        dialog.galleryButton.performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, Activity.RESULT_OK, Intent().putStringArrayListExtra("result", arrayListOf("a.jpg", "b.jpg")))
        dialog.galleryButton.performClick()
        assertEquals(3, shadowOf(home).nextStartedActivity.getIntExtra("selectionLimit", 0))
    }

    // the compressed copy of a large photo cannot be written (a file stands where its folder goes): the photo itself is posted
    @Test
    fun unwrittenCopyPostsThePhoto() {
        val (home, dialog) = reviewForm()
        File(Environment.getExternalStorageDirectory(), "TMMFOLDER").apply { deleteRecursively(); writeText("") }
        dialog.ratingBar.rating = 4f
        galleryPhoto(home, dialog, 1200, 900)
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
            galleryPhoto(home, dialog, 40, 30)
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
