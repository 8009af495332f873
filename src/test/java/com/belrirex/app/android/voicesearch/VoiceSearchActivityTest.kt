package com.belrirex.app.android.voicesearch

import android.app.Activity
import android.view.View
import android.widget.Button
import app.search.result.SearchResultAdapter
import app.search.result.SearchResultFragment
import app.voicesearch.VoiceSearchFragment
import app.network.client.AudioRecorder
import app.remote.model.PointInfoModel
import com.google.firebase.database.FirebaseDatabase
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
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

    // the home page's microphone opens the recogniser; speech, then 2 s of silence: the recognised text comes back
    // as "editTextValue" and the search screen lists its results
    @Test
    fun spokenQueryIsSearched() {
        speak("smartphone")
        val home = startHome()
        home.findViewById<View>(R.id.search_btn_voice).performClick()
        idle()
        val listen = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(VoiceSearchActivity::class.java, listen).setup().get()
        idle(80)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        shadowOf(home).receiveResult(listen, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        idle()
        val results = home.supportFragmentManager.findFragmentByTag(SearchResultFragment.TAG) as SearchResultFragment
        assertEquals(listOf(1004, 1005), (results.binding!!.recyclerView.adapter as SearchResultAdapter).items.map { it.dealId }.sorted())
    }

    // The Voice Magic hub (nor its twin VoiceSearchMainActivity) is opened by nothing in the app: it is added to home here
    private fun hub(home: HomeActivity) = VoiceSearchFragment().also {
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, it).addToBackStack(null).commit()
        idle()
    }

    // The hub's point-offer button, tapped by a verified user who says "Phone": the intent of the screen it opens
    private fun pointOffer(): android.content.Intent {
        signIn(2)
        speak("Phone")
        val home = startHome()
        hub(home).requireView().findViewById<View>(R.id.point_offer_lay).performClick()
        idle()
        return shadowOf(home).nextStartedActivity!!
    }

    // The screen's listen button, tapped: what the spoken words open
    private fun listen(activity: Activity): android.content.Intent {
        activity.findViewById<Button>(R.id.voice_search_again_action).performClick()
        idle(80)
        return shadowOf(activity).nextStartedActivity
    }

    // the hub's point-offer button, for a verified mobile, opens the screen; saying the day's keyword opens the
    // magic-voice search results for it (flag 5)
    @Test
    fun rightKeywordOpensPointSearch() {
        val activity = Robolectric.buildActivity(VoicePointOfferActivity::class.java, pointOffer()).setup().get()
        idle()
        val next = listen(activity)
        assertEquals("phone", next.getStringExtra("key"))
        assertEquals(5, next.getIntExtra("flag", 0))
    }

    // the Voice Magic hub's voice-offer button opens the event screen;
    // saying the second event's keyword opens that event
    @Test
    fun eventKeywordOpensEvent() {
        signIn(1)
        speak("flash deals")
        val home = startHome()
        hub(home).requireView().findViewById<Button>(R.id.voice_search_offer_btn).performClick()
        val activity = Robolectric.buildActivity(VoiceSearchEventActivity::class.java, shadowOf(home).nextStartedActivity!!).setup().get()
        idle()
        val next = listen(activity)
        assertEquals(true, next.getBooleanExtra("VoiceSearchEvents", false))
        assertEquals("https://shop.example/event/flash", next.getStringExtra("EventUrl"))
        assertEquals(2, next.getIntExtra("EventId", 0))
    }

    // a user who has searched once today comes back to the point-offer screen after the process ended, so the daily
    // limit is not loaded: the screen loads it from the database before it counts, and listens again
    @Test
    fun searchAfterRestoreWaitsForLimit() {
        val offer = pointOffer()
        assertEquals("phone", listen(Robolectric.buildActivity(VoicePointOfferActivity::class.java, offer).setup().get()).getStringExtra("key"))
        FirebaseDatabase.getInstance().getReference("belriRexPoint").child("pointAmountInfo").setValue(mapOf("DailyLimitOfVoiceSearch" to 5))
        AudioRecorder.requestHelper = PointInfoModel()
        speak("Phone")
        assertEquals("phone", listen(Robolectric.buildActivity(VoicePointOfferActivity::class.java, offer).setup().get()).getStringExtra("key"))
    }
}
