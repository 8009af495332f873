package com.belrirex.app.android.spin.fragment

import android.content.Intent
import android.net.Uri
import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewSpinFragmentTest : AppTest() {

    // the daily spin opens from its link and fills the wheel with the server's spin items
    @Test
    fun spinWheelFromServer() {
        // The "spinmain" link path routes home to the spin screen.
        val home = startHome(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/spinmain")))
        val spin = home.supportFragmentManager.fragments.filterIsInstance<NewSpinFragment>().single()
        // One wheel item per stored event.
        assertEquals(backend.store["events"].size, spin.spinItems.size)
    }
}
