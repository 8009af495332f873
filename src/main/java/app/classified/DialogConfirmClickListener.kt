/*
 * Handles the confirm button of a deal-closing dialog by reading the selected reason code from an
 * IntRef at click time and either rejecting the click, demanding typed details, or closing the
 * deal through the host fragment. The dialog is dismissed only after closeClassifiedDeal has been
 * called.
 */
package app.classified

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.Toast

import classified.WebPClassifiedDetailsModel
import kotlin.jvm.internal.Ref

class DialogConfirmClickListener(
    private val host: ClassifiedDealManageFragment,
    private val actionState: Ref.IntRef,
    private val inputHolder: Ref.ObjectRef<String>,
    private val inputField: EditText,
    private val item: WebPClassifiedDetailsModel,
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionState.element) {
            // Code 0 means no reason has been picked yet, so only a toast is shown and the dialog
            // stays open.
            0 -> {
                Toast.makeText(
                    host.mContext,
                    "একটি কারন নির্বাচন করুন",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Code 5 needs free text, so the field's current text is copied into inputHolder
            // first; empty text keeps the dialog open with a toast.
            5 -> {
                inputHolder.element = inputField.text.toString()
                if (inputHolder.element.isNotEmpty()) {
                    host.closeClassifiedDeal(item, inputHolder.element)
                    dialog.dismiss()
                } else {
                    host.mContext.let {
                        Toast.makeText(it, "বিস্তারিত লিখে সাবমিট করুন", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            else -> {
                // Any other code closes the deal with whatever inputHolder already holds, without
                // reading inputField.
                host.closeClassifiedDeal(item, inputHolder.element)
                dialog.dismiss()
            }
        }

    }
}
