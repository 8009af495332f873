package com.belrirex.app.android.spin.fragment

import android.content.Intent
import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewSpinFragmentTest : AppTest() {

    // A18: the daily spin opens from a notification link and fills the wheel with the server's spin items
    @Test
    fun spinWheelFromServer() {
        val home = startHome { putExtra("trackRouting", 4) }
        val spin = home.supportFragmentManager.fragments.filterIsInstance<NewSpinFragment>().single()
        assertEquals(backend.store["events"].size, spin.spinItems.size)
    }
}
