package app.search.result

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.row
import app.dealdetails.DealDetailsFragment
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest : AppTest() {

    // The home page's search box opens the search screen; the key is typed into it
    private fun search(home: HomeActivity, key: String): SearchFragment {
        home.findViewById<View>(R.id.search_button).performClick()
        idle()
        val search = home.supportFragmentManager.findFragmentByTag(SearchFragment.getClassName()) as SearchFragment
        search.requireView().findViewById<EditText>(R.id.searchEditText).setText(key)
        idle()
        return search
    }

    private fun results(home: HomeActivity): List<Int> {
        val results = home.supportFragmentManager.findFragmentByTag(SearchResultFragment.TAG) as SearchResultFragment
        return (results.binding!!.recyclerView.adapter as SearchResultAdapter).items.map { it.dealId }.sorted()
    }

    // typing a key shows the backend's live suggestions (products, shops); a category row lists that category's deals
    @Test
    fun typingShowsSuggestions() {
        val home = startHome()
        val search = search(home, "smartphone")
        assertEquals(listOf("1004", "1005"), search.productAdapter.items.map { it.dealId })
        assertEquals(View.VISIBLE, search.shopTitle.visibility)
        assertEquals(2, search.requireView().findViewById<RecyclerView>(R.id.productRecycler).adapter!!.itemCount)
        search.requireView().findViewById<RecyclerView>(R.id.categoryRecycler).row(0).performClick()
        idle()
        assertEquals(listOf(1004, 1005), results(home))
    }

    // the submitted key lists the matching deals in the results grid; a brand row lists the brand's deals
    @Test
    fun resultsListMatchingDeals() {
        val home = startHome()
        val search = search(home, "phone")
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(listOf(1004, 1005, 1006), results(home))
        home.onBackPressed()
        idle()
        search.requireView().findViewById<RecyclerView>(R.id.brandRecycler).row(0).performClick()
        idle()
        assertEquals(listOf(1004, 1005, 1006), results(home))
    }

    // a results row bound to a deal whose shop has badges, then recycled for a deal whose shop has none, shows no badges
    @Test
    fun recycledRowDropsBadges() {
        val home = startHome()
        search(home, "cotton").searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val list = (home.supportFragmentManager.findFragmentByTag(SearchResultFragment.TAG) as SearchResultFragment).binding!!.recyclerView
        val adapter = list.adapter as SearchResultAdapter
        val badged = adapter.items.indexOfFirst { it.awardValue > 0 && it.awardName == "Gold" }
        val plain = adapter.items.indexOfFirst { it.awardValue == 0 }
        val awards = list.row(badged).findViewById<ViewGroup>(R.id.search_result_award_layout)
        assertTrue(plain >= 0 && awards.childCount > 0)
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(badged)!!, plain)
        assertEquals(0, awards.childCount)
    }

    // a product suggestion opens its deal; with the network down, the deal lookup of a suggestion or a results row fails and
    // its progress dialog closes
    @Test
    fun failedDealLookupClosesProgress() {
        val home = startHome()
        val search = search(home, "smartphone")
        val products = search.requireView().findViewById<RecyclerView>(R.id.productRecycler)
        products.row(0).performClick()
        idle()
        assertEquals(1004, (home.supportFragmentManager.findFragmentByTag(DealDetailsFragment::class.java.name) as DealDetailsFragment).product?.dealId)
        home.onBackPressed()
        idle()
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val results = (home.supportFragmentManager.findFragmentByTag(SearchResultFragment.TAG) as SearchResultFragment).binding!!.recyclerView
        backend.stop()
        try {
            results.row(0).performClick()
            idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            home.onBackPressed()
            idle()
            products.row(0).performClick()
            idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            backend = BackendServer.start()
            System.setProperty("app.baseUrl", backend.url)
        }
    }
}
