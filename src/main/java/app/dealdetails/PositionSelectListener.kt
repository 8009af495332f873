/*
 * Records the size picked in the position dialog on the adapter and the fragment, closes the
 * dialog, then either opens the next step or finishes, as chosen by next.
 */
package app.dealdetails

import android.app.Dialog
import app.size.adapter.PositionAdapter

class PositionSelectListener(
    private val fragment: DealDetailsFragment,
    private val next: Boolean,
    private val dialog: Dialog
) : PositionAdapter.OnPositionSelectListener {
    override fun onPositionSelected(positionSize: String) {
        fragment.positionAdapter.selectedPosition = positionSize
        fragment.positionAdapter.notifyDataSetChanged()
        fragment.selectedSize = positionSize
        if (next) {
            dialog.dismiss()
            fragment.openNextStep()
        } else {
            dialog.dismiss()
            fragment.finishStep()
        }
    }
}
