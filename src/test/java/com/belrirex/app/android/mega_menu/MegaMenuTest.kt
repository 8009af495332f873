package com.belrirex.app.android.mega_menu

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MegaMenuTest : AppTest() {

    // S6: "all categories" opens the mega menu with the top categories from the backend
    @Test
    fun megaMenuListsCategories() {
        val home = startHome()
        val menu = Mega_menu_main()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, menu, "CategorySelectionFragment")
            .addToBackStack("CategorySelectionFragment").commit()
        idle()
        val top = backend.store["categories"].filter { it["ParentId"].asInt == 0 }.map { it["Id"].asInt }
        assertEquals(top.sorted(), menu.categoryList.map { it.categoryId }.sorted())
    }
}
