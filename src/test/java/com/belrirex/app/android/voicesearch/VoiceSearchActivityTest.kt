package com.belrirex.app.android.voicesearch

import android.app.Activity
import android.content.Intent
import android.widget.Button
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceSearchActivityTest : AppTest() {

    @After
    fun quiet() = stopSpeaking()

    // P5: speech, then 2 s of silence; the recognised text is handed back as "editTextValue"
    @Test
    fun spokenQueryIsReturned() {
        speak("smartphone")
        val activity = Robolectric.buildActivity(VoiceSearchActivity::class.java, Intent()).setup().get()
        idle(80)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("smartphone", shadowOf(activity).resultIntent.getStringExtra("editTextValue"))
    }

    // P7: saying the day's keyword opens the magic-voice search results for it (flag 5)
    @Test
    fun rightKeywordOpensPointSearch() {
        signIn(1)
        speak("Phone")
        val activity = Robolectric.buildActivity(VoicePointOfferActivity::class.java).setup().get()
        idle()
        activity.findViewById<Button>(R.id.voice_search_again_action).performClick()
        idle(80)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("phone", next.getStringExtra("key"))
        assertEquals(5, next.getIntExtra("flag", 0))
    }

    // P8: saying an event's keyword opens that event
    @Test
    fun eventKeywordOpensEvent() {
        signIn(1)
        speak("winter sale")
        val activity = Robolectric.buildActivity(VoiceSearchEventActivity::class.java).setup().get()
        idle()
        activity.findViewById<Button>(R.id.voice_search_again_action).performClick()
        idle(80)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(true, next.getBooleanExtra("VoiceSearchEvents", false))
        assertEquals("https://shop.example/event/winter", next.getStringExtra("EventUrl"))
    }
}
