package app.voicesearch

import android.Manifest
import android.widget.Button
import app.analytics.AppPrefs
import app.search.result.SearchFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.voicesearch.VoiceSearchActivity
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
        // RECORD_AUDIO is granted up front, since voice search needs the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = startHome()
        val hub = VoiceSearchFragment()
        // The hub goes into home's container, so the SearchFragment it opens lands in the same
        // fragment manager.
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, hub).addToBackStack(null).commit()
        idle()
        hub.requireView().findViewById<Button>(R.id.voice_search_btn).performClick()
        idle()
        // Each test starts with fresh preferences, so the count starts at zero and one tap reads
        // 1.
        assertEquals(1, AppPrefs.getInstance(app).getVoiceSearchExeCount())
        assertTrue(home.supportFragmentManager.findFragmentByTag(SearchFragment::class.java.name) is SearchFragment)
        // Both open: the search fragment is found by its class-name tag, and the listening
        // activity is the next one started.
        assertEquals(VoiceSearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
