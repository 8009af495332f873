package com.belrirex.app.android.utilities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.ui.ProductSelectFragment
import app.remote.model.HomeViewType
import app.checkout.web.CustomWebViewFragment
import app.dealdetails.DealDetailsFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.home.page_home.HomeNewFragment
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BelriRexWebViewTest : AppTest() {

    // The drawer's privacy policy as a user opens it: the home screen and the web view of the page it shows
    private fun privacyPage(): Pair<HomeActivity, BelriRexWebView> {
        val home = startHome()
        drawerItem(home, R.id.nav_privacy_policy)
        idle(2)
        return home to home.supportFragmentManager.findFragmentById(R.id.containerHome)!!.requireView().findViewById(R.id.custom_web_view)
    }

    // the drawer's privacy policy opens in the app's web screen (no custom-tab browser here), and the page's JS bridge
    // opens the app's own category page
    @Test
    fun webPageOpensAndBridgesBackIntoTheApp() {
        val home = startHome()
        drawerItem(home, R.id.nav_privacy_policy)
        idle(2)
        val page = home.supportFragmentManager.findFragmentById(R.id.containerHome) as CustomWebViewFragment
        val web = page.requireView().findViewById<BelriRexWebView>(R.id.custom_web_view)
        assertEquals("https://m.shopnest.example/privacypolicy.aspx?id=1", shadowOf(web).lastLoadedUrl)
        assertEquals("প্রাইভেসি পলিসি", page.requireView().findViewById<TextView>(R.id.customToolbarTitleTV).text.toString())

        web.JsBridge(home).goToCategoryPage("2", "5", "0", "fashion", "")
        idle(2)
        val category = home.supportFragmentManager.findFragmentByTag("tag") as NewCategoryWiseFragment
        assertTrue(category.isSubCategoryMode)
        assertEquals(listOf(2, 5), listOf(category.categoryId, category.subCategoryId))
    }

    // A page's deal link whose image count is more than the images it sends opens the deal with the images it has
    @Test
    fun dealWithFewerImagesThanItsCountOpens() {
        val (home, web) = privacyPage()
        web.JsBridge(home).GoToAppDealDetailsV2("1005", "Shirt", "500", "s1.jpg,s2.jpg", "b1.jpg,b2.jpg", "3", "450", "2", "5", "102",
            "Gadget Point", "20", "Cotton shirt", "M", "Red", "0", "0")
        idle(2)
        val deal = home.supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag())!!
        assertEquals(listOf("b1.jpg", "b2.jpg"), deal.requireArguments().getStringArray("bigImageDeal")!!.toList())
    }

    // A link on the page that the user taps
    private fun tap(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    // a tapped link on the privacy policy to another site opens outside the app, not in the web view with the app's bridge;
    // a link to the page's own site opens in the web view
    @Test
    fun linkToAnotherSiteOpensOutside() {
        val (home, web) = privacyPage()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap("https://elsewhere.example/page"))
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://elsewhere.example/page"), listOf(opened?.action, opened?.dataString))
        assertEquals("https://m.shopnest.example/privacypolicy.aspx?id=1", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap("https://m.shopnest.example/terms.aspx"))
        assertEquals("https://m.shopnest.example/terms.aspx", shadowOf(web).lastLoadedUrl)
    }

    // the web view of the medicine order (home page's medicine row) keeps its own client: a tapped link to another site opens outside
    @Test
    fun medicinePageLinkToAnotherSiteOpensOutside() {
        val home = startHome()
        val feed = tapTab(home, 0) as HomeNewFragment
        feed.requireView().findViewById<RecyclerView>(R.id.home_recycler_view).row(feed.getHomeItems().indexOfFirst { it.homeViewType == HomeViewType.TYPE_BANGLAMEDS })
            .findViewById<View>(R.id.banglaMedsLayout).performClick()
        idle()
        val web = home.supportFragmentManager.findFragmentByTag(ProductSelectFragment.TAG)!!.requireView().findViewById<BelriRexWebView>(R.id.webView)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, tap("https://elsewhere.example/page"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity?.action)
        assertEquals(null, shadowOf(web).lastLoadedUrl)
    }
}
