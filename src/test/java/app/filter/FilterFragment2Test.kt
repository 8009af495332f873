package app.filter

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatSpinner
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterFragment2Test : AppTest() {

    // C20: the picked sort and the typed price bounds go back to the listing's filter listener
    @Test
    fun sortAndPriceGoToListener() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val changes = ArrayList<Triple<FilterSortType, Int, Int>>()
        val filter = FilterFragment2().apply {
            listener = object : FilterFragment2.FilterListener {
                override fun onFilterChanged(type: FilterSortType, minValue: Int, maxValue: Int) { changes += Triple(type, minValue, maxValue) }
            }
        }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, filter, FilterFragment2::class.java.name).addToBackStack(null).commit()
        idle(2)
        home.findViewById<AppCompatSpinner>(R.id.filter_by_spinner).setSelection(2)
        idle(2)
        home.findViewById<EditText>(R.id.filter_minValueET).setText("500")
        home.findViewById<EditText>(R.id.filter_maxValueET).setText("2000")
        home.findViewById<Button>(R.id.filter_submit).performClick()
        assertEquals(listOf(Triple(FilterSortType.PRICE_HIGH_TO_LOW, 500, 2000)), changes)
    }
}
