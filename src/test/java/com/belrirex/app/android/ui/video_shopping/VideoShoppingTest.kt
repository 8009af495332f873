package com.belrirex.app.android.ui.video_shopping

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.HomeViewType
import app.ui.shopping.player.VideoShoppingAdapter
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.video_catalog.VideoCatalogFragment
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoShoppingTest : AppTest() {

    // A shared video's link: home hands it to the video shopping screen (its catalog, and the player it opens on that video)
    private fun videoLink(catalogId: Int): VideoShoppingActivity {
        val home = startHome(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/videoshopping/$catalogId")))
        // The 200 ms clock advance lets home's delayed hand-off of the link run before its started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val activity = Robolectric.buildActivity(VideoShoppingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    private fun VideoShoppingActivity.catalog() = supportFragmentManager.findFragmentById(R.id.container) as VideoCatalogFragment

    // a category tapped in the video catalog lists that category's videos
    @Test
    fun catalogListsCategoryVideos() {
        val catalog = videoLink(1).catalog()
        // Scrolled first so row 1 exists before it is tapped; index 1 matches the store's category
        // at index 1 used below.
        catalog.requireView().findViewById<RecyclerView>(R.id.recyclerViewCategory).apply { scrollToPosition(1) }.row(1).performClick()
        idle()
        // Items without a title are left out of the comparison.
        val titles = (catalog.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as VideoShoppingAdapter).items.mapNotNull { it.videoTitle }
        // Here videos are matched on the category's CategoryId; the home-row test matches them on
        // its Id.
        val gadgets = backend.store["videoCategories"][1]["CategoryId"].asInt
        // Both sides are sorted, since the catalog's order is not checked here.
        assertEquals(backend.store["videos"].filter { it["CategoryId"].asInt == gadgets }.map { it["VideoTitle"].asString }.sorted(), titles.sorted())
    }

    // a category tapped in the home page's video category row opens video shopping on that category's videos
    @Test
    fun homeVideoCategoryOpensItsVideos() {
        val home = startHome()
        homeRow(home, HomeViewType.TYPE_VIDEO_CATEGORY).findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        val fashion = backend.store["videoCategories"][0]["Id"].asInt
        // With a default of 0, a missing extra fails this check unless the category's Id is 0.
        assertEquals(fashion, intent.getIntExtra("categoryId", 0))
        val activity = Robolectric.buildActivity(VideoShoppingActivity::class.java, intent).setup().get()
        idle()
        val titles = (activity.catalog().requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as VideoShoppingAdapter).items.mapNotNull { it.videoTitle }
        // Compared in order here, unlike the catalog test.
        assertEquals(backend.store["videos"].filter { it["CategoryId"].asInt == fashion }.map { it["VideoTitle"].asString }, titles)
    }

    // a tap on a video opens the pager on it, with the video's deals to buy; its channel logo opens its channel
    @Test
    fun videoOpensPager() {
        val activity = videoLink(1)
        // The linked video's player is started first; it is drained so the next read gets the
        // tapped video's player.
        shadowOf(activity).nextStartedActivity
        activity.catalog().requireView().findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val pager = Robolectric.buildActivity(VideoPagerActivity::class.java, intent).setup().get()
        idle()
        // The pager opens at the tapped position.
        assertEquals(1, pager.binding.viewPager.currentItem)
        // The intent carries the whole video list; entry 1 is the tapped one.
        val video = intent.getParcelableArrayListExtra<app.remote.model.VideoItem>("videoList")!![1]
        // "f1" is ViewPager2's tag for the page at position 1.
        val page = (pager.supportFragmentManager.findFragmentByTag("f1") as app.chat.shopping.VideoFragment).requireView()
        val stored = backend.store["videos"].first { it["CatalogId"].asInt == video.catalogId }
        // One deal row per entry in the video's DealIds.
        assertEquals(stored["DealIds"].asJsonArray.size(), page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        page.findViewById<android.view.View>(R.id.channelLogo).performClick()
        val channel = shadowOf(pager).nextStartedActivity
        assertEquals(ChannelHostActivity::class.java.name, channel.component!!.className)
        // The channel screen gets the stored video's channel under "channelId".
        assertEquals(stored["ChannelId"].asInt, channel.getIntExtra("channelId", 0))
    }

    // a signed-in viewer comments on the linked video from the comments sheet, then replies to that comment
    @Test
    fun commentOnVideo() {
        signIn(1)
        val activity = videoLink(2)
        // Here the first started activity, the player on the linked video, is used as it is.
        val pager = Robolectric.buildActivity(VideoPagerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val video = pager.supportFragmentManager.findFragmentByTag("f0") as app.chat.shopping.VideoFragment
        video.requireView().findViewById<android.view.View>(R.id.commentBtn).performClick()
        idle()
        // The sheet sits in the pager's manager under the list's TAG, and the list sits under that
        // same TAG in the sheet's child manager.
        val sheet = pager.supportFragmentManager.findFragmentByTag(app.comment.sheet.CommentListFragment.TAG) as app.comment.sheet.CommentBottomSheet
        val list = sheet.childFragmentManager.findFragmentByTag(app.comment.sheet.CommentListFragment.TAG) as app.comment.sheet.CommentListFragment
        // the screen's write button opens its comment box: the text typed and sent
        fun write(screen: androidx.fragment.app.Fragment, text: String) {
            screen.requireView().findViewById<android.view.View>(R.id.writeComment).performClick()
            idle()
            // The comment box is a child of the screen whose write button was tapped, so a reply's
            // box lives in the reply screen.
            val box = screen.childFragmentManager.findFragmentByTag(app.comment.sheet.CommentBoxBottomSheet.TAG)!!.requireView()
            box.findViewById<android.widget.EditText>(R.id.messageET).setText(text)
            box.findViewById<android.view.View>(R.id.sendBtn).performClick()
            idle()
        }
        write(list, "Is there an XL?")
        val saved = backend.store["videoComments"].last()
        // Catalog 2 from the link, customer 1 from the sign-in.
        assertEquals(listOf(2, 1), listOf(saved["CatalogId"].asInt, saved["CustomerId"].asInt))
        val comments = list.requireView().findViewById<RecyclerView>(R.id.commentList)
        assertEquals(1, comments.adapter!!.itemCount)
        comments.row(0).findViewById<android.view.View>(R.id.replyCount).performClick()
        idle()
        val reply = sheet.childFragmentManager.findFragmentByTag(app.video.shopping.comments.CommentReplyFragment.TAG)!!
        write(reply, "Yes, in blue")
        val answer = backend.store["videoComments"].last()
        // The reply points to the first comment through ParentId.
        assertEquals(listOf(saved["Id"].asInt, "Yes, in blue"), listOf(answer["ParentId"].asInt, answer["Comment"].asString))
    }
}
