package app.classified

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ClassifiedTest : AppTest() {

    /**
     * Screens are found by the tags they are added with, so a changed tag breaks these lookups.
     */
    private fun list(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag(AllClassifiedFragment::class.java.name) as AllClassifiedFragment
    private fun details(home: HomeActivity) =
        home.supportFragmentManager.findFragmentByTag(DealDetailsClassifiedFragment.getFragmentName()) as DealDetailsClassifiedFragment

    // a category link lists the open ads of that category
    @Test
    fun browseClassifiedAds() {
        // The category holds more ads, but only open ones are listed, which leaves one title.
        assertEquals(listOf("Old smartphone"), list(link("https://classified.marketplace.example/category/mobile")).classifiedList.map { it.productInfo.productTitle })
    }

    // an ad's link shows its details from the backend; the call button dials the seller
    @Test
    fun viewAdAndCallSeller() {
        val home = link("https://classified.marketplace.example/product/2/old-smartphone")
        val view = details(home).requireView()
        assertEquals("Old smartphone", view.findViewById<TextView>(R.id.dealdetails_title_text_view).text.toString())
        assertEquals("Karima Begum", view.findViewById<TextView>(R.id.item_view_deal_details_classified_merchant_name).text.toString())
        // For classified ads this order button is the call button.
        view.findViewById<View>(R.id.classifiedOrderBtnLayout).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number comes from the seller's backend record.
        assertEquals("tel:01898765432", dial.data.toString())
    }

    // the star on an ad opened from the list keeps it in the local store; the list's star button shows the favourites
    @Test
    fun favoriteAdIsListed() {
        val home = link("https://classified.marketplace.example/category/home-kitchen")
        val list = list(home)
        list.requireView().findViewById<RecyclerView>(R.id.all_classified_rv).row(0).performClick()
        idle()
        // Going back after starring returns to the list, whose star button opens the favourites.
        details(home).apply { favButton.performClick(); idle(); requireView().findViewById<View>(R.id.custom_appbar_toolbar_back_btn).performClick() }
        idle()
        list.requireView().findViewById<View>(R.id.custom_appbar_toolbar_fav_star).performClick()
        idle()
        val favorites = home.supportFragmentManager.findFragmentByTag("ClassifiedFavoriteFragment") as FavoriteClassifiedFragment
        assertEquals(listOf("Rice cooker"), favorites.favoriteItems.map { it.dealTitle })
    }

    // my shop's management tab lists the seller's live and pending ads; closing a live one with a reason closes it on the backend
    @Test
    fun closeOwnAd() {
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).myShop.performClick()
        idle()
        home.findViewById<View>(R.id.menu_classified_navigation_product_management).performClick()
        idle()
        val tabs = home.supportFragmentManager.findFragmentByTag(ClassifiedDealFragment::class.java.name) as ClassifiedDealFragment
        // Keyed by categoryId: 1 holds live ads, 0 pending ones.
        val manage = tabs.childFragmentManager.fragments.filterIsInstance<ClassifiedDealManageFragment>().associateBy { it.categoryId }
        assertEquals(listOf("Used bicycle"), manage.getValue(1).deals.map { it.productTitle })
        manage.getValue(1).requireView().findViewById<RecyclerView>(R.id.flash_categoryWise_recyclerView).row(0)
            .findViewById<View>(R.id.item_view_classified_deal_delete).performClick()
        // Confirm the close, pick the first reason, then submit.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.dialog_classified_yes_btn).performClick()
        dialog.findViewById<View>(R.id.dialog_classified_btn1).performClick()
        dialog.findViewById<View>(R.id.dialog_classified_submit_btn).performClick()
        idle()
        // Closing sets IsClosed to 1 on the backend record.
        assertEquals(1, backend.store.find("classifieds", "ClassifiedId", 1)!!.get("IsClosed").asInt)
        // The second tab shows the pending ads.
        tabs.brivaTroTab.getTabAt(1)!!.view.performClick()
        idle()
        assertEquals(listOf("Study table"), manage.getValue(0).deals.map { it.productTitle })
    }
}
