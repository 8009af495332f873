package app.checkout.confirm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.row
import com.belrirex.app.android.R
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import com.belrirex.app.android.my_ajker_deal.UserProfileInformationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistrictSelectionFragmentTest : AppTest() {

    // the profile's district picker, from the user panel's profile: a district opens its thanas from the backend, the chosen thana comes back to the profile
    @Test
    fun pickDistrictAndThanaForProfile() {
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).mLinearMyProfile.performClick()
        idle()
        val profile = home.supportFragmentManager.fragments.filterIsInstance<UserProfileInformationFragment>().single()
        profile.mDistrictChoiceLinearLayout.performClick()
        idle()
        val districts = home.supportFragmentManager.findFragmentByTag("DistrictFragment")!!.requireView().findViewById<RecyclerView>(R.id.districtSelection)
        // Tapping a district expands its row in place and loads its thanas into a nested list.
        districts.row(0).findViewById<View>(R.id.name_layout).performClick()
        idle()
        val thanas = districts.row(0).findViewById<RecyclerView>(R.id.rv_subCats)
        thanas.row(1).findViewById<View>(R.id.tv_thana_name).performClick()
        idle()
        // District 1, thana 12 and its name must all reach the profile from the thana at row 1.
        assertEquals(listOf(1, 12, "মিরপুর"), listOf(profile.selectedDistrictId, profile.thanaId, profile.mThanaEdit.text.toString()))
    }
}
