package app.brand.selection

import android.os.Looper
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrandSelectionTest : AppTest() {

    // the upload form's brand field lists the brands from the backend, typing searches them, a tap puts the brand in the form
    @Test
    fun searchAndPickBrand() {
        signIn(1)
        val home = startHome()
        val form = uploadForm(home)
        form.etBrandSelect.performClick()
        idle()
        // The brand picker is shown in the district picker's views, so these ids are used.
        val list = home.findViewById<RecyclerView>(R.id.rvSelectDistrict)
        assertEquals(3, list.adapter!!.itemCount)
        home.findViewById<AutoCompleteTextView>(R.id.etDistrictSearch).setText("Phon")
        // idle alone does not move the clock. Advancing 600 ms lets a search that waits on typing
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        list.row(0).performClick()
        // Only brand 2 matches "Phon". The field shows its Bengali name, not the typed text.
        assertEquals(2, form.brandId)
        assertEquals("ফোনিক্স", form.etBrandSelect.text.toString())
    }
}
