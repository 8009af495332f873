package obtera.category

import androidx.recyclerview.widget.RecyclerView
import app.remote.model.HomeViewType
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.category_selection.ObteRaCategoryMidPageFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObteRaCategoryTest : AppTest() {

    /**
     * Clicks the row at the position: on the card view the row has, else on the row itself.
     */
    private fun RecyclerView.click(position: Int) {
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition gives null; 1080x1920 leaves room for the rows clicked.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById(R.id.obteRaCardView) ?: it.findViewById(R.id.obteRaMidCardView) ?: it }.performClick()
    }

    // the home page's ObteRa card opens the ObteRa blocks from the backend; a block opens its mid page, whose block opens that sub-category's listing
    @Test
    fun blocksLeadToListing() {
        val home = startHome()
        homeRow(home, HomeViewType.TYPE_BANGLAMEDS).findViewById<android.view.View>(R.id.obteRaLayout).performClick()
        idle()
        val blocks = home.findViewById<RecyclerView>(R.id.obtera_main_cat_rv)
        // The backend answers with three ObteRa blocks.
        assertEquals(3, blocks.adapter!!.itemCount)
        blocks.click(0)
        idle()
        val mid = home.supportFragmentManager.findFragmentById(R.id.containerHome) as ObteRaCategoryMidPageFragment
        assertEquals(listOf(11, 12), mid.subCategories.map { it.subCategoryId })
        // Position 1 is the mid page's second block, sub-category 12.
        mid.mRecyclerView.click(1)
        idle()
        val listing = home.supportFragmentManager.findFragmentById(R.id.containerHome) as NewCategoryWiseFragment
        // Rows with deal id 0 are left out; sub-category 12 must list deal 1003 alone.
        assertEquals(listOf(1003), listing.listOfNewCate.filter { it.dealId != 0 }.map { it.dealId })
    }
}
