/*
 * When the bank details button is tapped, opens RechargeFragment over containerHome with a back
 * stack entry, handing it the parent's customerId and the two numbers captured when the listener
 * was built.
 */
package app.earnmoney

import android.view.View
import com.belrirex.app.android.R

class BankDetailsClickListener(private val parentFrag: MyIncomeByResellFragment, private val bkashNumber: String, private val rocketNumber: String):
    View.OnClickListener {
    override fun onClick(view: View) {
        val customerId = parentFrag.customerId

        val fg = RechargeFragment()
        fg.userId = customerId
        fg.rocketNumber = rocketNumber
        fg.bkashNumber = bkashNumber
        val manager = parentFrag.activity!!.supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(R.id.containerHome, fg, "")
        transaction.addToBackStack("")
        transaction.commit()
    }
}
