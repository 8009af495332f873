/*
 * Opens the resell statement screen over containerHome with a back stack entry, but only for a
 * positive balance; otherwise it shows a short toast. The new request is stored on the parent's
 * incomeRequest and in ResellReportFragment's static requestParams.
 */
package app.earnmoney

import android.view.View
import android.widget.Toast
import com.belrirex.app.android.R
import com.belrirex.app.android.my_ajker_deal.ResellReportFragment
import app.blog.IncomeRequest

class ReportClickListener(private val parentFrag: MyIncomeByResellFragment, private var balance:Int, private var customerId:Int):
    View.OnClickListener {
    override fun onClick(view: View) {
        // A balance of 0, which every failed balance lookup passes, always takes the toast branch.
        if (balance > 0) {
            parentFrag.incomeRequest = IncomeRequest(customerId, 0, 20, "", "", "", "", "desc")
            val request = parentFrag.incomeRequest
            val fragment = ResellReportFragment()
            ResellReportFragment.requestParams = request
            val fragmentManager = parentFrag.activity!!.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.containerHome, fragment, "")
            fragmentTransaction.addToBackStack("")
            fragmentTransaction.commit()
        } else {
            Toast.makeText(
                parentFrag.activity,
                "আপনার স্টেটমেন্ট করতে যথেষ্ট পরিমাণে ব্যালেন্স নেই",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
