package app.live.list

import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveListFragmentTest : AppTest() {

    // F8: the live shows list comes from the backend; a tap on a live show opens the player in live mode
    @Test
    fun liveListOpensLiveShow() {
        val home = startHome()
        home.showLiveList(0, 0)
        idle()
        val live = home.supportFragmentManager.findFragmentByTag(LiveListFragment.TAG) as LiveListFragment
        val list = live.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Saree live sale"), live.binding!!.recyclerView.let { (it.adapter as LiveListAdapter).filteredLives.map { l -> l.videoTitle } })
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(VideoPagerActivity::class.java.name, player.component!!.className)
        assertTrue(player.getBooleanExtra("isLiveShow", false))
    }
}
