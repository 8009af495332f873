package app.voucher.district

import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.DistrictInfo
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistrictSelectTest : AppTest() {

    // C19: typing narrows the caller's districts; a tapped suggestion goes back to the caller's listener
    @Test
    fun searchAndPickDistrict() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val picked = ArrayList<Int>()
        val picker = DistrictSelectFragment().apply {
            mContext = home
            districts = arrayListOf(DistrictInfo(1, "ঢাকা"), DistrictInfo(2, "চট্টগ্রাম"), DistrictInfo(3, "খুলনা"))
        }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, picker, "DistrictSelectFragment").addToBackStack("DistrictSelectFragment").commit()
        picker.listener = object : DistrictSelectFragment.DistrictPickerListener {
            override fun onDistrictSelected(pos: Int, item: String?, itemId: Int) { picked += itemId }
        }
        idle(2)
        home.findViewById<AutoCompleteTextView>(R.id.etDistrictSearch).setText("চট্ট")
        val suggestions = home.findViewById<RecyclerView>(R.id.rvDistrictSuggestion)
        suggestions.measure(0, 0); suggestions.layout(0, 0, 1080, 1920)
        assertEquals(1, suggestions.adapter!!.itemCount)
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(2), picked)
    }
}
