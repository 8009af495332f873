package app.voucher.district

import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistrictSelectTest : AppTest() {

    // the upload form's district field lists the districts; typing narrows them, a tapped suggestion goes into the form
    @Test
    fun searchAndPickDistrict() {
        signIn(1)
        val home = startHome()
        val form = uploadForm(home)
        form.etDistrict.performClick()
        // Two passes let the picker open and load its districts.
        idle(2)
        val picker = home.supportFragmentManager.fragments.filterIsInstance<DistrictSelectFragment>().single()
        // The second district rather than the first, so the filter has to drop others to leave a
        // single suggestion.
        val wanted = picker.districts[1]
        // The text typed is districtBng, the same field the form shows after the pick.
        home.findViewById<AutoCompleteTextView>(R.id.etDistrictSearch).setText(wanted.districtBng)
        val suggestions = home.findViewById<RecyclerView>(R.id.rvDistrictSuggestion)
        assertEquals(1, suggestions.adapter!!.itemCount)
        // The pick writes to the form synchronously: both asserts read it with no idle.
        suggestions.row(0).performClick()
        assertEquals(wanted.districtId, form.districtId)
        assertEquals(wanted.districtBng, form.etDistrict.text.toString())
    }
}
