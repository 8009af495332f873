package app.brand.selection

import android.os.Looper
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import brand.BrandModel
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrandSelectionTest : AppTest() {

    // C5: brands come from the backend, typing searches them, a tap hands the brand back
    @Test
    fun searchAndPickBrand() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val picked = ArrayList<BrandModel>()
        val brands = BrandSelectionFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, brands, BrandSelectionFragment::class.java.name).addToBackStack(null).commit()
        brands.onBrandSelected = { picked += it }
        idle()
        val list = home.findViewById<RecyclerView>(R.id.rvSelectDistrict)
        assertEquals(3, list.adapter!!.itemCount)
        home.findViewById<AutoCompleteTextView>(R.id.etDistrictSearch).setText("Phon")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(2, picked.single().brandId)
    }
}
