package com.belrirex.app.android.deal_details.fragments

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoomImageActivityTest : AppTest() {

    // nothing in the app opens the zoom screen (a product page's image opens ImageViewer), so it starts here with the
    // extras it reads. It pages through the deal's images from the tapped one, a dot per image; the cross closes it
    @Test
    fun zoomPagesImagesFromTapped() {
        val images = arrayOf("https://img.shop.example/deals/1004-1.jpg", "https://img.shop.example/deals/1004-2.jpg")
        val intent = Intent().putExtra("bigImageLink", images).putExtra("smallImageLink", images)
            .putExtra("totalCount", 2).putExtra("Position", 1)
        val zoom = Robolectric.buildActivity(ZoomImageActivity::class.java, intent).setup().get()
        idle()
        assertEquals(1, zoom.mViewPager.currentItem)
        assertEquals(2, zoom.findViewById<LinearLayout>(R.id.dots).childCount)
        zoom.findViewById<android.view.View>(R.id.cancel_button_zoom).performClick()
        assertTrue(zoom.isFinishing)
    }

    // each zoom page loads the deal's large image of its position
    @Test
    fun zoomPageLoadsLargeImage() {
        val big = arrayOf("https://img.shop.example/deals/1004-1-large.jpg", "https://img.shop.example/deals/1004-2-large.jpg")
        val small = arrayOf("https://img.shop.example/deals/1004-1.jpg", "https://img.shop.example/deals/1004-2.jpg")
        val intent = Intent().putExtra("bigImageLink", big).putExtra("smallImageLink", small)
            .putExtra("totalCount", 2).putExtra("Position", 1)
        val zoom = Robolectric.buildActivity(ZoomImageActivity::class.java, intent).setup().get()
        idle()
        val page = zoom.mViewPager.adapter!!.instantiateItem(zoom.mViewPager, 1) as ZoomFragment
        val request = page.requireView().findViewById<ImageView>(R.id.zoomImage).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertEquals(big[1], request?.javaClass?.getDeclaredField("model")?.apply { isAccessible = true }?.get(request))
    }
}
