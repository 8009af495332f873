/*
 * Sets the bottom sheet's peek height to the dialog's parent layout height. Run it only after
 * layout while the sheet is showing, since bottomSheet throws otherwise.
 */
package app.checkout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class PeekHeightRunnable(private val owner : AddressBookDialog) : Runnable {
    override fun run() {
        val parentLayoutHeight = owner.parentLayout.height

        BottomSheetBehavior.from(owner.bottomSheet).apply {
            peekHeight = parentLayoutHeight
        }
    }
}
