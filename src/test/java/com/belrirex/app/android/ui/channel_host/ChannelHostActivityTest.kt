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
        // Advances the clock 200 ms so home's delayed hand-off of the link has started the channel
        // screen before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val channel = Robolectric.buildActivity(ChannelHostActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        assertEquals("Rong Live", channel.binding.toolbarTitle.text.toString())
        // One row per stored video of channel 101.
        assertEquals(backend.store["videos"].count { it["ChannelId"].asInt == 101 }, channel.videoAdapter.itemCount)
        channel.binding.followBtn.performClick()
        idle()
        // Exactly one follow, merchant 101 by customer 1; a duplicate follow would also fail this
        // list check.
        assertEquals(listOf(101 to 1), backend.store["follows"].map { it["MerchantId"].asInt to it["CustomerId"].asInt })
    }
}
