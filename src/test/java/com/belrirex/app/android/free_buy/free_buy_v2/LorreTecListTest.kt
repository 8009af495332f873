package com.belrirex.app.android.free_buy.free_buy_v2

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.lorretec.LorreTecGroupFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LorreTecListTest : AppTest() {

    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    // C13: free products come from the backend; "take free" on one, a name and a duration create the user's group at the backend
    @Test
    fun freeProductCreatesGroup() {
        signIn(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = LorreTec_List_Fragment.newInstance(false)
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, list, "LorreTec_List_Fragment").addToBackStack(null).commit()
        idle()
        assertEquals(9, list.freeProducts.size)
        val picked = list.freeProducts[0].dealId
        list.free_buy_list_Rv.holder(0).itemView.findViewById<android.view.View>(R.id.btnFree).performClick()
        idle(2)
        val group = home.supportFragmentManager.findFragmentById(R.id.containerHome) as LorreTecGroupFragment
        group.view!!.findViewById<EditText>(R.id.free_buy_et_group_name).setText("Friends")
        group.view!!.findViewById<RecyclerView>(R.id.rv_free_buy_group_time).holder(0).itemView.performClick()
        group.view!!.findViewById<android.view.View>(R.id.group_invite_btn).performClick()
        idle()
        val created = backend.store["groups"].last()
        assertEquals(listOf(picked, 1, 1), listOf(created["DealId"].asInt, created["CustomerId"].asInt, created["Day"].asInt))
    }
}
