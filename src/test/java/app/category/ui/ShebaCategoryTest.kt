package app.category.ui

import androidx.recyclerview.widget.RecyclerView
import app.booking.selectedservices.ShebaServicesFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShebaCategoryTest : AppTest() {

    // C8: the service categories come from the vendors API with the picked one's sub-categories; a sub-category opens its services
    @Test
    fun categoryOpensServices() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val categories = ShebaCategoryFragment().apply { latitude = 23.75; longitude = 90.37; district = "Dhaka"; thana = "Dhanmondi"; categoryId = 2 }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, categories, ShebaCategoryFragment::class.java.name).addToBackStack(null).commit()
        idle()
        assertEquals(2, home.findViewById<RecyclerView>(R.id.sheba_cat_recyclerView).adapter!!.itemCount)
        val subs = home.findViewById<RecyclerView>(R.id.sheba_subCat_recyclerView)
        assertEquals(1, subs.adapter!!.itemCount)
        subs.measure(0, 0); subs.layout(0, 0, 1080, 1920)
        subs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag(ShebaServicesFragment.className))
    }
}
