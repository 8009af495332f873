package f.a.a.a.c.a.livecart

import app.cart.BottomSheetHost
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Elvis covers only a null binding or sheet; a sheet not yet laid out reports height 0, giving
 * peek height 0, not 500.
 */
class BottomSheetRunnable(val host: BottomSheetHost) : Runnable {
    override fun run() {
        // Falls back to 500 when the sheet content is not available.
        var peekHeight = host.fragment.bottomSheetBinding?.sheet?.height ?: 500
        val bottomSheetBehavior = BottomSheetBehavior.from(this.host.bottomSheet)
        bottomSheetBehavior.peekHeight = peekHeight
    }
}
