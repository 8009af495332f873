package com.belrirex.app.android.ui.video_shopping

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.ui.shopping.player.VideoShoppingAdapter
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.video_shopping.video_catalog.VideoCatalogFragment
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoShoppingTest : AppTest() {

    private fun catalog(categoryId: Int): Pair<VideoShoppingActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoShoppingActivity::class.java).putExtra("categoryId", categoryId)
        val activity = Robolectric.buildActivity(VideoShoppingActivity::class.java, intent).setup().get()
        idle()
        val grid = (activity.supportFragmentManager.findFragmentById(R.id.container) as VideoCatalogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return activity to grid
    }

    // F7: the video catalog of a category lists that category's videos
    @Test
    fun catalogListsCategoryVideos() {
        val (_, grid) = catalog(2)
        val titles = (grid.adapter as VideoShoppingAdapter).items.mapNotNull { it.videoTitle }
        assertEquals(backend.store["videos"].filter { it["CategoryId"].asInt == 2 }.map { it["VideoTitle"].asString }.sorted(), titles.sorted())
    }

    // F5: a tap on a video opens the pager on it, with the video's deals to buy
    @Test
    fun videoOpensPager() {
        val (activity, grid) = catalog(0)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val pager = Robolectric.buildActivity(VideoPagerActivity::class.java, intent).setup().get()
        idle()
        assertEquals(1, pager.binding.viewPager.currentItem)
        val video = intent.getParcelableArrayListExtra<app.remote.model.VideoItem>("videoList")!![1]
        val deals = (pager.supportFragmentManager.findFragmentByTag("f1") as app.chat.shopping.VideoFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(backend.store["videos"].first { it["CatalogId"].asInt == video.catalogId }["DealIds"].asJsonArray.size(), deals.adapter!!.itemCount)
    }

    // F6: a signed-in viewer comments on a video from the comments sheet; the list shows it
    @Test
    fun commentOnVideo() {
        signIn(1)
        val (activity, grid) = catalog(0)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 4000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pager = Robolectric.buildActivity(VideoPagerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val video = pager.supportFragmentManager.findFragmentByTag("f0") as app.chat.shopping.VideoFragment
        video.requireView().findViewById<android.view.View>(R.id.commentBtn).performClick()
        idle()
        val sheet = pager.supportFragmentManager.findFragmentByTag(app.comment.sheet.CommentListFragment.TAG) as app.comment.sheet.CommentBottomSheet
        val list = sheet.childFragmentManager.findFragmentByTag(app.comment.sheet.CommentListFragment.TAG) as app.comment.sheet.CommentListFragment
        list.requireView().findViewById<android.view.View>(R.id.writeComment).performClick()
        idle()
        val box = list.childFragmentManager.findFragmentByTag(app.comment.sheet.CommentBoxBottomSheet.TAG)!!.requireView()
        box.findViewById<android.widget.EditText>(R.id.messageET).setText("Is there an XL?")
        box.findViewById<android.view.View>(R.id.sendBtn).performClick()
        idle()
        val saved = backend.store["videoComments"].last()
        assertEquals(listOf(list.vsCatalogId, 1), listOf(saved["CatalogId"].asInt, saved["CustomerId"].asInt))
        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.commentList).adapter!!.itemCount)
    }
}
