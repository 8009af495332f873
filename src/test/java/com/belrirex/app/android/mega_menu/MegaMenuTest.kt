package com.belrirex.app.android.mega_menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.page_home.HomeNewFragment
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MegaMenuTest : AppTest() {

    // the home page's sub-category row links to all categories: the mega menu with the top categories from the backend
    @Test
    fun megaMenuListsCategories() {
        val home = startHome()
        // Tab 0 is the home feed.
        val feed = tapTab(home, 0) as HomeNewFragment
        // The link sits in the sub-category row at subCategoryPosition.
        val all = feed.requireView().findViewById<RecyclerView>(R.id.home_recycler_view).row(feed.subCategoryPosition).findViewById<View>(R.id.allCategory)
        assertEquals(View.VISIBLE, all.visibility)
        all.performClick()
        idle()
        // The menu is tagged "CategorySelectionFragment".
        val menu = home.supportFragmentManager.findFragmentByTag("CategorySelectionFragment") as Mega_menu_main
        // Top categories have ParentId 0.
        val top = backend.store["categories"].filter { it["ParentId"].asInt == 0 }.map { it["Id"].asInt }
        assertEquals(top.sorted(), menu.categoryList.map { it.categoryId }.sorted())
    }

    // the earn-money screen (push 21) opens the mega menu from its category button; its search finds the resell catalogs
    @Test
    fun searchFindsResellCatalogs() {
        val home = push("notificationType" to "21", "title" to "Earn money")
        val earn = home.supportFragmentManager.findFragmentByTag(EarnMoneyNewFragment::class.java.name) as EarnMoneyNewFragment
        earn.button_for_cats.performClick()
        idle()
        // Found by type; single() fails if no menu, or more than one, was added.
        val menu = home.supportFragmentManager.fragments.filterIsInstance<Mega_menu_main>().single()
        menu.toolbarSearch.setText("bundle")
        menu.searchButton.performClick()
        idle()
        // The results land in the earn-money screen's catalogs: "bundle" matches only "Phone
        // bundle".
        assertEquals(listOf("Phone bundle"), earn.displayedCatalogs.map { it.catalogName })
    }
}
