package app.filter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import app.classified.AllClassifiedFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterFragment2Test : AppTest() {

    // the classified list's filter sheet: the typed price range and the picked sort filter and order the list
    @Test
    fun priceRangeAndSortFilterTheList() {
        // The deep link opens the home-kitchen classified category directly, with no navigation
        // from home.
        val home = startHome(Intent(Intent.ACTION_VIEW, Uri.parse("https://classified.marketplace.example/category/home-kitchen")))
        val list = home.supportFragmentManager.findFragmentByTag(AllClassifiedFragment::class.java.name) as AllClassifiedFragment
        assertEquals(listOf("Rice cooker", "Pressure cooker", "Used bicycle"), list.classifiedList.map { it.productInfo.productTitle })
        list.requireView().findViewById<View>(R.id.all_classified_filter).performClick()
        idle(2)
        // Spinner position 2 picks the sort that puts "Used bicycle" before "Rice cooker".
        home.findViewById<AppCompatSpinner>(R.id.filter_by_spinner).setSelection(2)
        idle(2)
        home.findViewById<EditText>(R.id.filter_minValueET).setText("2000")
        home.findViewById<EditText>(R.id.filter_maxValueET).setText("7000")
        home.findViewById<Button>(R.id.filter_submit).performClick()
        idle()
        // "Pressure cooker" drops out under the 2000 to 7000 range, and the two remaining items
        // come back in the picked sort order.
        assertEquals(listOf("Used bicycle", "Rice cooker"), list.classifiedList.map { it.productInfo.productTitle })
    }
}
