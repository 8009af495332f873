package com.belrirex.app.android.category_selection

import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategorySelectionTest : AppTest() {

    // the top categories come from the backend; a tap opens that category's sub-categories
    @Test
    fun categoryTreeOpensSubCategories() {
        val home = startHome()
        // Added by hand: nothing opens this screen (home's "all categories" taps open Mega_menu_main under its tag)
        home.supportFragmentManager.beginTransaction().replace(R.id.containerHome, CategorySelectionFragment()).addToBackStack(null).commit()
        idle()
        val list = home.findViewById<RecyclerView>(R.id.endlessCategoryRecycler)
        // Measuring and laying out give the list a size; without one it makes no view holders to
        // click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        // Position 1 is the category with id 2, as the next check shows.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val sub = home.supportFragmentManager.findFragmentById(R.id.containerHome) as FragmentSubAndSubSub
        assertEquals(2, sub.categoryId)
        val subs = home.findViewById<RecyclerView>(R.id.subAndsubSubCatRecylerView)
        // Sub-categories are split between lists with and without children; the second may have no
        // adapter, which counts as 0.
        assertEquals(2, subs.adapter!!.itemCount + (home.findViewById<RecyclerView>(R.id.subAndsubSubCatRecylerViewWithoutChild).adapter?.itemCount ?: 0))
    }
}
