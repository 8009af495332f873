package com.belrirex.app.android.ui.channel_host

import android.content.Intent
import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelHostActivityTest : AppTest() {

    // F4: a channel shows its name and videos; following it is saved on the backend
    @Test
    fun channelShowsVideosAndFollows() {
        signIn(1)
        val intent = Intent(RuntimeEnvironment.getApplication(), ChannelHostActivity::class.java).putExtra("channelId", 101)
        val channel = Robolectric.buildActivity(ChannelHostActivity::class.java, intent).setup().get()
        idle()
        assertEquals("Rong Live", channel.binding.toolbarTitle.text.toString())
        assertEquals(backend.store["videos"].count { it["ChannelId"].asInt == 101 }, channel.videoAdapter.itemCount)
        channel.binding.followBtn.performClick()
        idle()
        assertEquals(listOf(101 to 1), backend.store["follows"].map { it["MerchantId"].asInt to it["CustomerId"].asInt })
    }
}
