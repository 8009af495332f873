package com.belrirex.app.android.ui.channel_host

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChannelHostActivityTest : AppTest() {

    // a shared channel link opens the channel with its name and videos; following it is saved on the backend
    @Test
    fun channelShowsVideosAndFollows() {
        signIn(1)
        val home = startHome(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/videoshopping/channel/101")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val channel = Robolectric.buildActivity(ChannelHostActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        assertEquals("Rong Live", channel.binding.toolbarTitle.text.toString())
        assertEquals(backend.store["videos"].count { it["ChannelId"].asInt == 101 }, channel.videoAdapter.itemCount)
        channel.binding.followBtn.performClick()
        idle()
        assertEquals(listOf(101 to 1), backend.store["follows"].map { it["MerchantId"].asInt to it["CustomerId"].asInt })
    }

    // the blog tab, the videos, the blog tab again: scrolled to the end, the blog list adds the next page once (no duplicates)
    @Test
    fun blogTabAgainPagesOnce() {
        // the channel's blog and 20 more: a first page of 20, then one
        val added = (1..20).map { backend.store.add("blogs", "BlogId", backend.store["blogs"].first { it["ChannelId"].asInt == 101 }.deepCopy()) }
        try {
            val home = startHome(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/videoshopping/channel/101")))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val channel = Robolectric.buildActivity(ChannelHostActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            idle()
            listOf(1, 0, 1).forEach { channel.binding.tabs.getTabAt(it)!!.view.performClick(); idle() }
            channel.binding.blogList.apply { measure(0, 0); layout(0, 0, 1080, 1920); scrollBy(0, 100000) }
            idle()
            val ids = channel.blogAdapter.items.map { it.blogId }
            assertEquals(21, ids.size)
            assertEquals(ids.distinct(), ids)
        } finally {
            backend.store["blogs"].removeAll(added)
        }
    }
}
