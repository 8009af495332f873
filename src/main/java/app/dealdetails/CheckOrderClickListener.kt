/*
 * Handles the deal's order button. When cart actions are enabled and not locked and quantity is
 * below maxQuantity, it asks the repository whether the deal is already stored. A stored deal is
 * added through addToCart. A new deal gets a dialog that states the minimum amount and offers two
 * choices: buying several units (ConfirmOrderClickListener) or adding to the cart
 * (AddToCartCheckListener). Reaching maxQuantity shows the fragment's order-limit message, and a
 * disabled or locked state shows a short toast.
 */
package app.dealdetails

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import app.analytics.PriceFormatter
import com.belrirex.app.android.R

class CheckOrderClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both flags must allow the action, otherwise only the toast below appears.
        if (fragment.cartCheckEnabled && !fragment.cartCheckLocked) {
            if (fragment.quantity < fragment.maxQuantity) {
                fragment.cartRepository.isDealExitsInDB(fragment.dealId) { exists ->
                    if (!exists) {
                        // The quantity check is repeated inside the callback, so it uses the
                        // fragment's values at the time the callback runs.
                        if (fragment.quantity < fragment.maxQuantity) {
                            // This guard prevents a division by zero. With a quantity of 0, no
                            // dialog is shown and nothing else happens.
                            if (fragment.quantity != 0) {
                                // Rounds up the number of units needed to reach maxQuantity. For
                                // example, maxQuantity 500 and quantity 120 give 500/120 = 4, then
                                // 4*120 = 480 < 500, so minOrder becomes 5.
                                fragment.minOrder = fragment.maxQuantity / fragment.quantity
                                if (fragment.quantity * fragment.minOrder < fragment.maxQuantity) {
                                    fragment.minOrder = fragment.minOrder + 1
                                }
                                val minOrderVisible = fragment.minOrder
                                val dialog = Dialog(fragment.requireContext(), R.style.MyAlertDialogTheme)
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                dialog.setContentView(R.layout.check_order_alert)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.LTGRAY))
                                val alertOkButton = dialog.findViewById<Button>(R.id.alert_btn_ok)
                                val addToCart = dialog.findViewById<ToggleButton>(R.id.alert_btn_add_to_card)
                                val tvInfo = dialog.findViewById<TextView>(R.id.alert_tv_info)
                                // Html.fromHtml applies the font tags, so both copies of
                                // maxQuantity, formatted by PriceFormatter, are highlighted inside
                                // the message.
                                tvInfo.text = Html.fromHtml(
                                    "\u0986\u099c\u0995\u09c7\u09b0 \u09a1\u09bf\u09b2\u09c7 \u09a8\u09c2\u09a8\u09cd\u09af\u09a4\u09ae " +
                                    "<font color='#f05a2b'>" + PriceFormatter.format(fragment.maxQuantity.toString()) + "</font>" +
                                    " \u099f\u09be\u0995\u09be \u09aa\u09b0\u09bf\u09ae\u09be\u09a8 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u098f\u0987 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf\u0987 \u0986\u09aa\u09a8\u09bf \u098f\u0995\u09be\u09a7\u09bf\u0995 \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8, " +
                                    "\u0985\u09a5\u09ac\u09be \u098f\u0987 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0985\u09a8\u09cd\u09af \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u0995\u09bf\u09a8\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8\u0964 \u09af\u09be\u09a4\u09c7 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u09ae\u09c2\u09b2\u09cd\u09af " +
                                    "<font color='#f05a2b'>" + PriceFormatter.format(fragment.maxQuantity.toString()) + "</font>" +
                                    " \u099f\u09be\u0995\u09be \u09a6\u09be\u0981\u09dc\u09be\u09df\u0964"
                                )
                                // The label ends with minOrderVisible and a suffix, both passed
                                // through PriceFormatter together.
                                alertOkButton.text =
                                    "\u098f\u0987 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf\u0987 \u0995\u09bf\u09a8\u09ac\u09cb (" +
                                    PriceFormatter.format("${minOrderVisible} \u099f\u09bf)")
                                alertOkButton.setOnClickListener(ConfirmOrderClickListener(fragment, dialog))
                                // When the rounded-up count is above maxOrderLimit, the buy button
                                // is hidden. For example, minOrder 5 with a limit of 4 leaves only
                                // the add-to-cart toggle.
                                if (fragment.minOrder > fragment.maxOrderLimit) {
                                    alertOkButton.visibility = View.GONE
                                }
                                // Special merchants do not get the add-to-cart toggle in this
                                // dialog.
                                if (fragment.isSpecialMerchant) {
                                    addToCart.visibility = View.GONE
                                }
                                addToCart.setOnCheckedChangeListener(AddToCartCheckListener(fragment, dialog))
                                dialog.show()
                            }
                        } else {
                            fragment.showOrderLimitMessage()
                        }
                    } else {
                        // This is the path for a deal that is already stored: it goes straight to
                        // addToCart, with no dialog.
                        if (fragment.quantity < fragment.maxQuantity) {
                            // Any exception from addToCart is printed and then dropped, so the
                            // user sees no error.
                            try {
                                fragment.addToCart()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            fragment.showOrderLimitMessage()
                        }
                    }
                }
            } else {
                fragment.showOrderLimitMessage()
            }
        } else {
            Toast.makeText(
                fragment.mContext,
                "\u098f\u0995\u099f\u09c1 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
