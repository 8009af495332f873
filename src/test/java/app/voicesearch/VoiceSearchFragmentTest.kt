package app.voicesearch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.network.client.AudioRecorder
import app.remote.model.PointInfoModel
import app.remote.model.VoiceSearchCount
import app.search.result.SearchFragment
import app.search.result.SearchResultAdapter
import app.search.result.SearchResultFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.voicesearch.VoicePointOfferActivity
import com.belrirex.app.android.voicesearch.VoiceSearchActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceSearchFragmentTest : AppTest() {

    // nothing in the app opens the Voice Magic hub (nor its twin VoiceSearchMainActivity): it is added to home here.
    // Its voice search button counts the day's use against the config's limit and opens the search screen listening
    @Test
    fun voiceSearchButtonOpensListeningSearch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = startHome()
        val hub = VoiceSearchFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, hub).addToBackStack(null).commit()
        idle()
        hub.requireView().findViewById<Button>(R.id.voice_search_btn).performClick()
        idle()
        assertEquals(1, AppPrefs.getInstance(app).getVoiceSearchExeCount())
        assertTrue(home.supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name) is SearchFragment)
        assertEquals(VoiceSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    // opened to start voice search at once, the hub searches the recognised text: its results open
    @Test
    fun recognisedTextOpensResults() {
        val home = startHome()
        val hub = VoiceSearchFragment().apply { arguments = Bundle().apply { putBoolean("start voice search", true) } }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, hub).addToBackStack(null).commit()
        idle()
        val listen = shadowOf(home).nextStartedActivity
        assertEquals(VoiceSearchActivity::class.java.name, listen.component?.className)
        shadowOf(home).receiveResult(listen, Activity.RESULT_OK, Intent().putExtra("editTextValue", "smartphone"))
        idle()
        val results = home.supportFragmentManager.findFragmentByTag(SearchResultFragment.TAG) as SearchResultFragment
        assertEquals(listOf(1004, 1005), (results.binding!!.recyclerView.adapter as SearchResultAdapter).items.map { it.dealId }.sorted())
    }

    // a verified user who has searched once today taps the point offer while the daily limit is not loaded yet
    // (the process was restored): the hub loads the limit before it counts, and opens the point-offer screen
    @Test
    fun pointOfferWaitsForLimit() {
        signIn(2)
        val home = startHome()
        val db = FirebaseDatabase.getInstance()
        db.getReference("magicVoiceOfferLimit").child("2").setValue(VoiceSearchCount(1, RetrofitSingleton.serverDateTime!!.substringBefore("T")))
        db.getReference("belriRexPoint").child("pointAmountInfo").setValue(mapOf("DailyLimitOfVoiceSearch" to 5))
        AudioRecorder.requestHelper = PointInfoModel()
        val hub = VoiceSearchFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, hub).addToBackStack(null).commit()
        idle()
        hub.requireView().findViewById<Button>(R.id.point_offer_lay).performClick()
        idle()
        assertEquals(VoicePointOfferActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
