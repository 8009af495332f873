package app.category.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.booking.selectedservices.ShebaServicesFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShebaCategoryTest : AppTest() {

    // after the location, the service tapped on the home row is the picked category with its sub-categories; a sub-category opens its services
    @Test
    fun tappedServiceShowsItsSubCategories() {
        val home = startHome()
        // Picks the home row's service at index 1 and goes through the location step.
        shebaService(home, 1)
        val categories = home.supportFragmentManager.findFragmentByTag(ShebaCategoryFragment.FragmentNames.getFragmentName()) as ShebaCategoryFragment
        // In the fake backend that service is category 2.
        assertEquals(2, categories.categoryId)
        val subs = categories.requireView().findViewById<RecyclerView>(R.id.sheba_subCat_recyclerView)
        assertEquals("AC servicing", subs.row(0).findViewById<TextView>(R.id.item_view_sheba_category_name).text.toString())
        subs.row(0).performClick()
        idle()
        // The services screen is looked up by its className tag. Finding it shows the sub-category
        // tap opened it.
        assertNotNull(home.supportFragmentManager.findFragmentByTag(ShebaServicesFragment.className))
    }
}
