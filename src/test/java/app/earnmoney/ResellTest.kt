package app.earnmoney

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResellTest : AppTest() {

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    private fun open(home: HomeActivity, fragment: androidx.fragment.app.Fragment, tag: String) {
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
        idle()
    }

    // F13: the earn-money home lists the reseller catalogs from the backend
    @Test
    fun earnMoneyListsCatalogs() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val home = home()
        open(home, EarnMoneyParentFragment.newInstance(0), EarnMoneyParentFragment.getParentFragmentTag())
        val earn = home.supportFragmentManager.findFragmentByTag(EarnMoneyNewFragment::class.java.name) as EarnMoneyNewFragment
        assertEquals(listOf("Winter menswear", "Phone bundle"), earn.displayedCatalogs.map { it.catalogName })
        val rv = earn.earnMoneyHomeRv
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        val row = rv.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("Winter menswear", row.findViewById<TextView>(R.id.catalaog_name).text.toString())
    }
}
