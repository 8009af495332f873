package app.dealdetails

import android.app.Activity

class ToggleResultLambda(private val fragment: DealDetailsFragment) : (Int) -> Unit {

    override fun invoke(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            DealDetailsFragment.getCartGroupCheck(fragment).check { DealDetailsFragment.onToggled(fragment) }
        } else {
            DealDetailsFragment.getToggleSwitch(fragment).isChecked = false
        }
    }
}
