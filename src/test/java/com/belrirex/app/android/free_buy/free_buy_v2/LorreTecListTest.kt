package com.belrirex.app.android.free_buy.free_buy_v2

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.lorretec.IntroFragment
import app.lorretec.LorreTecGroupFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorreTecListTest : AppTest() {

    // a free-buy push lists the free products from the backend; "take free" on one, a name and a duration create the user's group at the backend
    @Test
    fun freeProductCreatesGroup() {
        signIn(1)
        val home = push("notificationType" to "19")
        val list = home.supportFragmentManager.findFragmentByTag("LorreTec_List_Fragment") as LorreTec_List_Fragment
        // Nine free products are expected from the backend.
        assertEquals(9, list.freeProducts.size)
        // The deal id is kept before the click, so the check below follows the first row whatever
        // it holds.
        val picked = list.freeProducts[0].dealId
        list.free_buy_list_Rv.row(0).findViewById<View>(R.id.btnFree).performClick()
        idle(2)
        val group = home.supportFragmentManager.findFragmentById(R.id.containerHome) as LorreTecGroupFragment
        group.view!!.findViewById<EditText>(R.id.free_buy_et_group_name).setText("Friends")
        // The first duration row; it is expected to give Day 1.
        group.view!!.findViewById<RecyclerView>(R.id.rv_free_buy_group_time).row(0).performClick()
        group.view!!.findViewById<View>(R.id.group_invite_btn).performClick()
        idle()
        val created = backend.store["groups"].last()
        // The picked deal, customer 1 and day 1.
        assertEquals(listOf(picked, 1, 1), listOf(created["DealId"].asInt, created["CustomerId"].asInt, created["Day"].asInt))
    }

    // the free-buy intro marks itself seen and its skip button moves on to the free products
    @Test
    fun introMovesOnToFreeProducts() {
        val home = startHome()
        // Nothing in the app opens the intro (nor reads what it writes): the test adds it
        val intro = IntroFragment().apply { type = "lorreTec" }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, intro, "IntroFragment").addToBackStack(null).commit()
        idle(2)
        // The intro writes this flag on showing, before any tap.
        assertTrue(home.getSharedPreferences("groupBuyIntroPref", Context.MODE_PRIVATE).getBoolean("lorreTec", false))
        intro.skipButton.performClick()
        idle()
        // Skip replaces containerHome with the free-product list.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.containerHome) is LorreTec_List_Fragment)
    }
}
