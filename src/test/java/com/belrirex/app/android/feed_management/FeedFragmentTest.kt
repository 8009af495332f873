package com.belrirex.app.android.feed_management

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.analytics.PriceFormatter
import app.feed.viewmodel.FeedCommentsFragment
import androidx.recyclerview.widget.RecyclerView
import app.checkout.web.HomeMainFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.row
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest : AppTest() {

    // The feed is the third tab of the home page
    private fun feedTab(userId: Int = 0): FeedFragment {
        // A userId of 0 leaves the user signed out.
        if (userId > 0) signIn(userId)
        // Tabs are zero-based: 2 is the third.
        return tapTab(startHome(), 2) as FeedFragment
    }

    // the feed tab lists the blogs of the home feed
    @Test
    fun feedListsBlogs() {
        val feed = feedTab()
        // Sorted, so only the two view types are checked, not their order.
        assertEquals(listOf(1, 2), feed.feedAdapter.items.map { it.ViewType }.sorted())
        // The row index is the adapter index of the first ViewType 1 item.
        val banner = feed.feedAdapter.items.indexOfFirst { it.ViewType == 1 }
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("How to pick a winter shirt", list.row(banner).findViewById<TextView>(R.id.lay_1_main_title).text.toString())
    }

    private fun FeedFragment.bannerRow(): View {
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return list.row(feedAdapter.items.indexOfFirst { it.ViewType == 1 })
    }

    // a signed-in user comments on a blog from the comments sheet; the post's count goes up
    @Test
    fun commentOnBlog() {
        val feed = feedTab(1)
        feed.bannerRow().findViewById<View>(R.id.ivMainFeedComments).performClick()
        idle()
        // The comments sheet is a dialog fragment in the feed's child manager; its views live in
        // the dialog.
        val sheet = (feed.childFragmentManager.findFragmentByTag(FeedCommentsFragment.TAG) as FeedCommentsFragment).requireDialog()
        sheet.findViewById<EditText>(R.id.edit_answer).setText("Nice tips")
        sheet.findViewById<View>(R.id.post_answer).performClick()
        idle()
        val answer = backend.store["feedAnswers"].last()
        // Blog 1, customer 1 (the signed-in user) and the typed text.
        assertEquals(listOf(1, 1, "Nice tips"), listOf(answer["BlogId"].asInt, answer["CustomerId"].asInt, answer["BlogAnswer"].asString))
        // The post's count and the sheet's list must both read exactly one.
        assertEquals(1, feed.feedAdapter.items.first { it.ViewType == 1 }.commentsCount)
        assertEquals(1, sheet.findViewById<RecyclerView>(R.id.rvFeedComments).adapter!!.itemCount)
    }

    // a like flips the icon, counts one more and is sent to the backend
    @Test
    fun likeBlog() {
        val feed = feedTab(1)
        val row = feed.bannerRow()
        row.findViewById<View>(R.id.ivMainFeedLike).performClick()
        idle()
        // The expected text comes from PriceFormatter.format(1, true), not a literal.
        assertEquals(PriceFormatter.format(1, true), row.findViewById<TextView>(R.id.tvMainFeedLikeCount).text.toString())
        // The two lists join into [1, 1] only if exactly one like was stored, with blog 1 and
        // customer 1.
        assertEquals(listOf(1, 1), backend.store["likes"].map { it["BlogId"].asInt } + backend.store["likes"].map { it["CustomerId"].asInt })
    }

    // sharing a blog sends its short link; the link opens the app's feed on that blog only
    @Test
    fun shareBlogAndOpenLink() {
        val feed = feedTab()
        feed.bannerRow().findViewById<View>(R.id.ivMainFeedShare).performClick()
        idle()
        val sent = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text ends with ": " and the link; everything after the first ": " is parsed.
        val link = Uri.parse(sent.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfter(": "))
        assertEquals("links.shop.example", link.host)
        // A second home screen is opened on the link as a VIEW intent.
        val home = startHome(Intent(Intent.ACTION_VIEW, link))
        // idle() runs only tasks already due; advancing the clock 200 ms also runs delayed ones.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        idle()
        val opened = (home.supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName()) as HomeMainFragment).pagerAdapter.feedFragment
        // The opened feed holds blog 1 only.
        assertEquals(listOf(1), opened.feedAdapter.items.map { it.Details["BlogId"].asInt })
    }
}
