package app.classified

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClassifiedTest : AppTest() {

    private fun home(intent: Intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)) =
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }

    // A shared classified link opens the ad by its id
    private fun adLink(id: Int): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        controller.newIntent(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("classifiedDealId", id))
        idle()
        return controller.get()
    }
    private fun details(home: HomeActivity) =
        home.supportFragmentManager.findFragmentByTag(DealDetailsClassifiedFragment.getFragmentName()) as DealDetailsClassifiedFragment

    // M1: "see all" of a category opens the classified host, whose first tab lists the ads of that category
    @Test
    fun browseClassifiedAds() {
        val home = home()
        home.supportFragmentManager.beginTransaction()
            .add(R.id.containerHome, ClassifiedParentFragment.newInstance(0, 2, 0, 0), ClassifiedParentFragment::class.java.name)
            .addToBackStack(null).commit()
        idle()
        val list = home.supportFragmentManager.findFragmentByTag(AllClassifiedFragment::class.java.name) as AllClassifiedFragment
        assertEquals(listOf("Old smartphone"), list.classifiedList.map { it.productInfo.productTitle })
    }

    // M2: the ad's details come from the backend; the call button dials the seller
    @Test
    fun viewAdAndCallSeller() {
        val home = adLink(2)
        val view = details(home).requireView()
        assertEquals("Old smartphone", view.findViewById<TextView>(R.id.dealdetails_title_text_view).text.toString())
        assertEquals("Karima Begum", view.findViewById<TextView>(R.id.item_view_deal_details_classified_merchant_name).text.toString())
        view.findViewById<android.view.View>(R.id.classifiedOrderBtnLayout).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01898765432", dial.data.toString())
    }

    // M3: the star on the details keeps the ad in the local store; the favourites screen lists it
    @Test
    fun favoriteAdIsListed() {
        val home = adLink(1)
        details(home).favButton.performClick()
        idle()
        home.supportFragmentManager.beginTransaction()
            .add(R.id.containerHome, FavoriteClassifiedFragment(), "ClassifiedFavoriteFragment").addToBackStack("fragmentsTransaction").commit()
        idle()
        val favorites = home.supportFragmentManager.findFragmentByTag("ClassifiedFavoriteFragment") as FavoriteClassifiedFragment
        assertEquals(listOf("Used bicycle"), favorites.favoriteItems.map { it.dealTitle })
    }

    // M5: the management tab lists the seller's live ads; closing one with a reason closes it on the backend
    @Test
    fun closeOwnAd() {
        signIn(1)
        val home = home()
        home.supportFragmentManager.beginTransaction()
            .add(R.id.containerHome, ClassifiedParentFragment().apply { selectedTab = 2 }, ClassifiedParentFragment::class.java.name)
            .addToBackStack(null).commit()
        idle()
        val tabs = home.supportFragmentManager.findFragmentByTag(ClassifiedDealFragment::class.java.name) as ClassifiedDealFragment
        val manage = tabs.childFragmentManager.fragments.filterIsInstance<ClassifiedDealManageFragment>().first { it.categoryId == 1 }
        assertEquals(listOf("Used bicycle"), manage.deals.map { it.productTitle })
        val rows = manage.requireView().findViewById<RecyclerView>(R.id.flash_categoryWise_recyclerView)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_view_classified_deal_delete).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.dialog_classified_yes_btn).performClick()
        dialog.findViewById<View>(R.id.dialog_classified_btn1).performClick()
        dialog.findViewById<View>(R.id.dialog_classified_submit_btn).performClick()
        idle()
        assertEquals(1, backend.store.find("classifieds", "ClassifiedId", 1)!!.get("IsClosed").asInt)
    }


}
