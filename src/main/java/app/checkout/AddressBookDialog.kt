package app.checkout

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.PhoneValidator
import app.data.RetrofitSingleton
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddressBookDialog : BottomSheetDialogFragment() {

    // UI elements
    internal lateinit var parentLayout: LinearLayout
    private lateinit var deliveryAddressET: EditText
    private lateinit var mobileET: EditText
    private lateinit var alternateMobileET: EditText


    override fun onResume() {
        super.onResume()

        // Set up peekHeight when dialog becomes visible
        dialog?.setOnShowListener {
            parentLayout.post(PeekHeightRunnable(this@AddressBookDialog))
        }

    }

    internal class OnEditorActionListener(i: Int, addressBookDialog: AddressBookDialog) :
        TextView.OnEditorActionListener {
        private val owner : AddressBookDialog
        private val kind : Int

        init {
            this.kind = i
            this.owner = addressBookDialog
        }

        // Action id 5 is IME_ACTION_NEXT; returning true keeps the focus on the invalid field.
        override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {

            return when (this.kind) {
                0 -> {
                    var handled = false
                    if (i == 5) {
                        if ((this.owner.deliveryAddressET.text.toString().length < 15)) {
                            this.owner.showAlert(
                                this.owner.context,
                                this.owner.getString(R.string.details_address)
                            )
                            handled = true
                        }
                    }
                    handled
                }
                1 -> {
                    var handled = false
                    if (i == 5) {
                        if (!PhoneValidator.isValidNumber(this.owner.mobileET.text.toString())) {
                            this.owner.showAlert(
                                this.owner.context,
                                this.owner.getString(R.string.write_proper_phone_number)
                            )
                            handled = true
                        }
                    }
                    handled
                }
                2 -> {
                    var handled = false
                    if (i == 5) {
                        val obj: String = this.owner.alternateMobileET.text.toString()
                        if (obj.length <= 0 || PhoneValidator.isValidNumber(obj)) {
                            RetrofitSingleton.hideKeyboard(this.owner)
                        } else {
                            this.owner.showAlert(
                                this.owner.context,
                                this.owner.getString(R.string.write_proper_alternative_phone_number)
                            )
                            handled = true
                        }
                    }
                    handled
                }
                else -> throw NullPointerException()
            }
        }
    }

    internal val bottomSheet: View
        get() = (dialog as BottomSheetDialog?)?.findViewById<View>(
            com.belrirex.app.android.R.id.design_bottom_sheet
        ) ?: throw IllegalStateException("Dialog or bottom sheet view not found")

    private fun showAlert(context: Context?, str: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context ?: requireContext())
        val alertDialog: Dialog = builder.setMessage(str)
            .setPositiveButton(
                "OK"
            ) { _, _ -> }
            .show()
        if (Build.VERSION.SDK_INT >= 21) {
            val textView: TextView? = alertDialog.findViewById(android.R.id.message)
            textView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView?.gravity = Gravity.CENTER
        }
    }
}
