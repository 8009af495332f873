package com.belrirex.app.android.my_ajker_deal

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.checkout.web.HomeMainFragment
import backend.adCash
import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BelriRexPointConversionFragmentTest : AppTest() {

    // A11: the points tab offers the points above the base point at the server's rate and turns them into AD cash
    @Test
    fun convertPointsToCash() {
        signIn(1, "Rahim Uddin", "rahim@example.com", "01712345678", "secret1")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE).edit().putInt("configPoint", 250).putInt("configBalance", 120).commit()
        app.getSharedPreferences("UserVrification", Context.MODE_PRIVATE).edit().putInt("userVerify", 1).commit()
        val home = startHome()
        home.selectTab(1)
        idle()
        val main = home.supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName()) as HomeMainFragment
        val points = main.childFragmentManager.fragments.filterIsInstance<BelriRexPointConversionFragment>().single()
        val offered = points.pointInput.text.toString().toInt()
        assertEquals(app.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE).getInt("configPoint", 0) - 100, offered)
        points.convertIcon.performClick()
        points.convertButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(120 + (offered * 0.1).toInt(), adCash(backend.store, 1))
    }
}
