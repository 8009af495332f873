/*
 * Dialog button handler that, on any click, passes its stored RechargeFragment to
 * RechargeFragment.showRechargeFragment.
 */
package app.recharge

import android.content.DialogInterface

class DismissClickListener(private val rechargeFragment: RechargeFragment) : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        RechargeFragment.showRechargeFragment(rechargeFragment)
    }

}
