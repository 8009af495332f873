/*
 * Decides whether checkout may move on to the tab at tabIndex once the delivery-address check
 * answers. The districtOptions string drives it: "-1" shows a connection-error dialog, "0" marks
 * online payment ready and selects the tab, and any other value is read as comma-separated codes.
 * Codes 1 to 6 name payment methods and code 8 suspends delivery; the codes set a status in an
 * IntRef and trim a copy of AppConstants.spanCounts. A non-zero status leads to a notice whose
 * ConfirmDeliveryListener receives this observer, that status and the trimmed list.
 */
package app.checkout

import android.app.AlertDialog
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import app.analytics.AppConstants
import app.data.RetrofitSingleton
import app.remote.model.delivery.DeliveryAddressInfo
import com.belrirex.app.android.R
import com.belrirex.app.android.checkout.CheckoutActivity
import kotlin.jvm.internal.Ref

/**
 * T is unchecked: onChanged casts every value to DeliveryAddressInfo, so anything else throws
 * ClassCastException.
 */
internal class DeliveryCheckObserver<T>(
    val activity: CheckoutActivity,
    private val tabIndex: Int,
) : Observer<T> {
    override fun onChanged(response: T) {
        val responseData = response as DeliveryAddressInfo
        // The progress dialog is dismissed first, so it closes on every branch below.
        activity.progressDialog.dismiss()
        if (responseData.districtOptions == "-1") {
            val text = activity.getString(R.string.api_connect_error)
            val builder = AlertDialog.Builder(activity, R.style.DeliveryAlertDialogTheme)
            builder.setTitle(null)
            builder.setCancelable(true)
            builder.setMessage(text)
            builder.setPositiveButton("ঠিক আছে", NoOpDialogClickListener)
            val alertDialog = builder.create()
            val font = ResourcesCompat.getFont(activity, R.font.font_solaiman_lipi)
            val textView = alertDialog.findViewById<TextView?>(16908299)
            if (textView != null) {
                textView.typeface = font
            }
            alertDialog.show()
            return
        } else if (responseData.districtOptions == "0") {
            activity.isOnlinePaymentReady = true
            activity.tabLayout.getTabAt(this.tabIndex)?.select()
            return
        } else {
            var errorMessage: String = ""
            // 0 lets checkout go on; 1 (payment method paused) and 2 (delivery paused) show a notice instead
            val isDeliveryAvailable = Ref.IntRef()
            isDeliveryAvailable.element = 0

            val availablePositiveMethods = ArrayList<String>()
            val unavailableMethods = ArrayList<Int>()
            // Copying spanCounts into a new list means the removals below leave AppConstants
            // itself untouched.
            unavailableMethods.addAll(AppConstants.spanCounts)

            val distoptionsList = ArrayList<Int>()
            val optionsString = responseData.districtOptions
            // split returns at least one element, so an empty string gives [""], which parses to 0
            // below and ends with status 0.
            val codes = optionsString.split(",")

            "checkValidDeliveryAddress " + unavailableMethods.toString()
            if (codes.isNotEmpty()) {
                for (elem: String in codes) {
                    // Non-numeric entries become 0, which matches no branch but is still removed
                    // from unavailableMethods if present.
                    val option = elem.toIntOrNull() ?: 0
                    val availOptions = AppConstants.spanCounts

                    // Each code from 1 to 6 adds its method name whether or not it is the chosen
                    // cardType; only a match raises the status to 1. For "1,4" with cardType
                    // "Manual", code 4 sets 1 and the notice lists both names.
                    when (option) {
                        1 -> {
                            if (activity.cardType == "bKashGateway") {
                                isDeliveryAvailable.element = 1
                            }
                            availablePositiveMethods.add("বিকাশ")
                        }
                        2 -> {
                            if (activity.cardType == "Internal") {
                                isDeliveryAvailable.element = 1
                            }
                            availablePositiveMethods.add("আজকেরডিল ব্যালেন্স")
                        }
                        3 -> {
                            if (activity.cardType == "Card") {
                                isDeliveryAvailable.element = 1
                            }
                            availablePositiveMethods.add("কার্ড")
                        }
                        4 -> {
                            if (activity.cardType == "Manual") {
                                isDeliveryAvailable.element = 1
                            }
                            availablePositiveMethods.add("ক্যাশ অন ডেলিভারি")
                        }
                        5 -> {
                            if (activity.cardType == "EMI") {
                                isDeliveryAvailable.element = 1
                            }
                            availablePositiveMethods.add("ই এম আই")
                        }
                        6 -> {
                            if (activity.cardType == "ROCKET") {
                                isDeliveryAvailable.element = 1
                            }
                            availablePositiveMethods.add("রকেট")
                        }
                        8 -> {
                            isDeliveryAvailable.element = 2
                            errorMessage =
                                "${responseData.districtBng} এরি\u09dfাতে ডেলিভারি সাম\u09dfিকভাবে বন্ধ আছে। " // DELIVERY SUSPENDED
                            // continue skips the removal below, so code 8 is never taken out of
                            // unavailableMethods.
                            continue
                        }
                        else -> {
                            // No cases matched
                        }
                    }
                    // remove takes the value option here, not an index.
                    if (unavailableMethods.contains(option)) {
                        unavailableMethods.remove(option)
                    }
                }
            }

            "checkValidDeliveryAddress " + unavailableMethods.toString()

            // Only code 8 sets errorMessage, so a suspension outranks a later method match: "8,4"
            // with cardType "Manual" ends at status 2, not 1.
            if (errorMessage.isNotEmpty()) {
                isDeliveryAvailable.element = 2
            }
            if (isDeliveryAvailable.element != 0 && isDeliveryAvailable.element != 2) {
                errorMessage =
                    "${responseData.districtBng} এরি\u09dfাতে ${availablePositiveMethods.joinToString()} " + "পেমেন্ট মাধ্যম সাম\u09dfিকভাবে বন্ধ আছে। " + // PAYMENT_OPTION_NOT_AVAILABLE
                            ""
            }
            // Status 0 also covers codes that match no chosen method, such as "1,3" with cardType
            // "EMI", which proceeds just like "0".
            if (isDeliveryAvailable.element == 0) {
                activity.isOnlinePaymentReady = true
                activity.tabLayout.getTabAt(this.tabIndex)?.select()
                return
            }
            var title = "নির্দেশনা"
            // The listener gets the same IntRef and trimmed list, so it sees the final status of 1
            // or 2.
            RetrofitSingleton.showAlert(
                activity,
                title,
                errorMessage,
                true,
                null,
                null,
                ConfirmDeliveryListener(this, isDeliveryAvailable, unavailableMethods)
            )
                .show()
        }
    }

}
