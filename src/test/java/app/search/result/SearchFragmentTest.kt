package app.search.result

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest : AppTest() {

    // P1: typing a key shows the backend's live suggestions (products, shops)
    @Test
    fun typingShowsSuggestions() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.showSearch(false)
        idle()
        val search = home.supportFragmentManager.findFragmentByTag(SearchFragment.getClassName()) as SearchFragment
        search.requireView().findViewById<EditText>(R.id.searchEditText).setText("smartphone")
        idle()
        assertEquals(listOf("1004", "1005"), search.productAdapter.items.map { it.dealId })
        assertEquals(View.VISIBLE, search.shopTitle.visibility)
        assertEquals(2, search.requireView().findViewById<RecyclerView>(R.id.productRecycler).adapter!!.itemCount)
    }

    // P2: the results grid lists the deals matching the key, within the price range
    @Test
    fun resultsListMatchingDeals() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.showSearch(false)
        idle()
        val search = home.supportFragmentManager.findFragmentByTag(SearchFragment.getClassName()) as SearchFragment
        search.openResults("phone")
        idle()
        val results = home.supportFragmentManager.findFragmentByTag(SearchResultFragment.TAG) as SearchResultFragment
        val list = results.binding!!.recyclerView.adapter as SearchResultAdapter
        assertEquals(listOf(1004, 1005, 1006), list.items.map { it.dealId }.sorted())
    }
}
