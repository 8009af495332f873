/*
 * Reads the address field into the fragment's thanaId, the value SebaOrderCallback later copies
 * into the order request. It then asks for the soft keyboard and either calls placeOrder or shows
 * a short toast.
 */
package app.sheba.checkout

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.belrirex.app.android.R

class AddressSubmitClickListener(private val fragment: ShebaCheckoutFragment, private val rootView: View) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.thanaId = rootView.findViewById<EditText>(R.id.addressTv).text.toString()

        val imm = fragment.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(rootView.findViewById(R.id.addressTv), InputMethodManager.SHOW_IMPLICIT)
        // Only the exact empty string stops the order; text made only of spaces still passes.
        if (fragment.thanaId != "") {
            ShebaCheckoutFragment.placeOrder(fragment, rootView)
        } else {
            Toast.makeText(fragment.activity, "বিস্তারিত ঠিকানা লিখুন", Toast.LENGTH_SHORT).show()
        }
    }
}
