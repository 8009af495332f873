package app.earnmoney

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.createcatalog.CreateCatalogFragment
import backend.Raw
import com.google.gson.JsonArray
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.row
import com.belrirex.app.android.R
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import f.a.a.a.catalog.details.CatalogDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ResellTest : AppTest() {

    private fun home(userId: Int = 0): HomeActivity {
        if (userId > 0) signIn(userId)
        return startHome()
    }

    private fun HomeActivity.fragment(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!

    // The earn-money screens as a signed-in user opens them: the user panel's earn-money icon, then the resell landing's card
    private fun earnMoney(userId: Int): HomeActivity {
        val home = home(userId)
        (tapTab(home, 3) as com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment).ivMyEarnMoney.performClick()
        idle()
        home.fragment(ResellLandingFragment::class.java.name).requireView().findViewById<CardView>(R.id.AdProductListCv).performClick()
        idle()
        return home
    }

    // The earn-money screen's bottom navigation item [id], tapped
    private fun HomeActivity.earnTab(id: Int) {
        fragment(EarnMoneyParentFragment::class.java.name).requireView()
            .findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.earn_money_bottom_navigation).selectedItemId = id
        idle()
    }

    // The share sheet that the screen opened last: its intent shares the catalog's [count] pictures, each one readable by other apps
    private fun HomeActivity.assertSharedPictures(count: Int) {
        val shared = shadowOf(this).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.action)
        val uris = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(count, uris.size)
        // (left open: Robolectric can't close a provider's file descriptor on this JDK)
        uris.forEach { assertEquals("content", it.scheme); assertTrue(contentResolver.openInputStream(it)!!.readBytes().isNotEmpty()) }
    }

    // sharing a catalog from the list and from its details hands the share sheet the catalog's pictures as the app's
    // content:// URIs (a file:// URI ends the app on Android 7+), all in one ACTION_SEND_MULTIPLE
    @Test
    fun catalogShareSendsContentUris() {
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        for (id in listOf(1004, 1006)) { // the pictures of the "Phone bundle" catalog, served by the stand-in
            backend.store.files["$id.jpg"] = Raw(jpeg, "image/jpeg")
            backend.store.deal(id)!!.add("Images", JsonArray().apply { add(backend.url + "files/$id.jpg") })
        }
        val home = earnMoney(1)
        val earn = home.fragment(EarnMoneyNewFragment::class.java.name) as EarnMoneyNewFragment
        earn.earnMoneyHomeRv.row(4).findViewById<View>(R.id.relative_share).performClick()
        idle()
        home.assertSharedPictures(2)
        earn.earnMoneyHomeRv.row(4).performClick()
        idle()
        home.fragment(CatalogDetailsFragment.getFragmentName()).requireView().findViewById<View>(R.id.catalog_details_share).performClick()
        idle()
        home.assertSharedPictures(2)
    }

    // the resell landing opens the earn-money home, which lists the reseller catalogs from the backend
    @Test
    fun earnMoneyListsCatalogs() {
        val earn = earnMoney(1).fragment(EarnMoneyNewFragment::class.java.name) as EarnMoneyNewFragment
        assertEquals(listOf("Winter menswear", "Phone bundle"), earn.displayedCatalogs.map { it.catalogName })
        assertEquals("Winter menswear", earn.earnMoneyHomeRv.row(3).findViewById<TextView>(R.id.catalaog_name).text.toString())
    }

    // a tap on a catalog opens its details
    @Test
    fun catalogOpensDetails() {
        val home = earnMoney(1)
        (home.fragment(EarnMoneyNewFragment::class.java.name) as EarnMoneyNewFragment).earnMoneyHomeRv.row(4).performClick()
        idle()
        val details = home.fragment(CatalogDetailsFragment.getFragmentName()).requireView()
        assertEquals("Phone bundle", details.findViewById<TextView>(R.id.catalog_details_title_tv).text.toString())
        assertEquals("Phone and headphone", details.findViewById<TextView>(R.id.catalog_details_details_tv).text.toString())
        assertEquals(2, details.findViewById<RecyclerView>(R.id.catalog_details_RecyclerView).adapter!!.itemCount)
    }

    // a catalog made of a name, details and a product picked from the list is saved on the backend
    @Test
    fun createCatalogSaves() {
        val home = earnMoney(1)
        home.earnTab(R.id.menu_earn_navigation_catalog_create)
        val create = home.fragment(CreateCatalogFragment::class.java.name) as CreateCatalogFragment
        create.etCatalogName.setText("Eid picks")
        create.etCatalogInfo.setText("Panjabi for Eid")
        create.layCatalogAdd.performClick()
        idle()
        val list = home.fragment("Some Tag") as LorreTec_List_Fragment
        val picked = list.adapter.deals[0].getDealId()
        list.free_buy_list_Rv.row(0).findViewById<android.view.View>(R.id.ivAddCatalog).performClick()
        idle()
        create.btnCatalogSubmit.performClick()
        idle()
        val saved = backend.store["catalogs"].last()
        assertEquals("Eid picks", saved["CatalogName"].asString)
        assertEquals(listOf(picked), saved["DealIds"].asJsonArray.map { it.asInt })
        assertEquals(1, saved["InsertedBy"].asInt)
    }

    // a signed-in reseller sees the commission balance
    @Test
    fun myIncomeShowsBalance() {
        val home = earnMoney(2)
        home.earnTab(R.id.menu_earn_navigation_my_earn)
        val income = home.fragment(MyIncomeByResellFragment::class.java.name).requireView()
        assertEquals(PriceFormatter.format(150), income.findViewById<TextView>(R.id.totalTakaTv).text.toString())
    }
}
