package f.a.a.a.scratchvoucher

import android.content.ClipboardManager
import android.content.Context
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchVoucherTest : AppTest() {

    // the card hides a scratch voucher from the backend; "add" copies its code and opens the user's vouchers with it
    @Test
    fun scratchVoucherGoesToMyVouchers() {
        signIn(1)
        val home = startHome()
        // Nothing in the app opens the scratch card: the test adds it
        val scratch = ScratchVoucherFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, scratch, ScratchVoucherFragment::class.java.name).addToBackStack(null).commit()
        idle()
        // After idling, the fragment has loaded its voucher from the backend and shows its title.
        assertEquals("SCRATCH50", scratch.voucherCode)
        assertEquals("Tk 50 scratch card", scratch.offerTV.text.toString())
        scratch.offerAddBtn.performClick()
        idle(2)
        // Robolectric keeps what is put on the clipboard, so the copied code can be read back.
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SCRATCH50", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The vouchers page is looked up by its class name as tag; it must receive the same code.
        val mine = home.supportFragmentManager.findFragmentByTag(AmarDiscountVoucherFragment::class.java.name) as AmarDiscountVoucherFragment
        assertEquals("SCRATCH50", mine.initialVoucherCode)
    }
}
