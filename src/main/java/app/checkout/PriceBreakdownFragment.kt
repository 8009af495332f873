/*
 * Shows an order's price breakdown in a bottom sheet: item count, product price, delivery charge,
 * collection and same-day charges, coupon discount and grand total. The caller passes every value
 * in the fragment arguments. onCreate applies the sheet style, onCreateView inflates the layout,
 * and onViewCreated binds the views, fills their text from the arguments and then hides optional
 * rows whose values are absent. Missing keys fall back to zero, false or empty defaults.
 */
package app.checkout

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.analytics.PriceFormatter
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PriceBreakdownFragment: BottomSheetDialogFragment() {



    lateinit var productCountTV: TextView
    lateinit var productPriceTV: TextView
    lateinit var productDeliveryChargeTV: TextView
    lateinit var collectionChargeTV: TextView
    lateinit var sameDayChargeTV: TextView
    lateinit var productCouponDiscountTV: TextView
    lateinit var productGrandTotalTV: TextView
    lateinit var deliveryChargeTitle: TextView

    lateinit var couponLayout: LinearLayout
    lateinit var collectionChangeLayout: LinearLayout
    lateinit var sameDayLayout: LinearLayout

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These live outside the arguments block so the visibility checks below can read them;
        // with null arguments they keep these defaults and all three optional rows are hidden.
        var discount = 0
        var sameDayMC = false
        var collectionP = 0

        productCountTV = view.findViewById(R.id.tv_totalitem) // Bind
        productPriceTV = view.findViewById(R.id.tv_productpricetk)
        productDeliveryChargeTV = view.findViewById(R.id.tv_delivarychargetk)
        collectionChargeTV = view.findViewById(R.id.tv_collectionchargetk)
        productCouponDiscountTV = view.findViewById(R.id.tv_coupontk)
        sameDayChargeTV = view.findViewById(R.id.tv_sameDayChargetk)
        productGrandTotalTV = view.findViewById(R.id.tv_totalamounttk)
        couponLayout = view.findViewById(R.id.item_break_down_coupon_layout)
        deliveryChargeTitle = view.findViewById(R.id.tv_delivareycharge)
        collectionChangeLayout = view.findViewById(R.id.collectionChargeLayout)
        sameDayLayout = view.findViewById(R.id.sameDayChargeLayout)


        arguments?.apply {

            val totalPrice = getDouble("totalPrice", 0.0)

            // The discount arrives as a string and is parsed; a non-numeric value makes toInt
            // throw NumberFormatException.
            discount = getString("totalDiscount", "0").toInt()

            collectionP = getInt("totalCollection", 0)

            val grandTotalPrice = getDouble("grandTotal", 0.0)

            val sameDayCharge = getInt("sameDayChange", 0)

            sameDayMC = getBoolean("isSameDayActive", false)

            // Whole amounts are formatted without a fractional part
            val _totalPrice =
                if (totalPrice % 1.0 == 0.0)
                    // For example, 250.0 % 1.0 is 0.0, so 250 goes to the Int overload, while
                    // 250.5 keeps the Double overload.
                    PriceFormatter.format(totalPrice.toInt(), true)
                else
                    PriceFormatter.format(totalPrice, true)

            val _grandTotalPrice =
                if (grandTotalPrice % 1.0 == 0.0)
                    PriceFormatter.format(grandTotalPrice.toInt(), true)
                else
                    PriceFormatter.format(grandTotalPrice, true)

            var deliveryTitle = getString("paymentMediumName", "")

            // An empty payment medium name is replaced by a fixed label, so the title never shows
            // empty parentheses.
            deliveryTitle = if (deliveryTitle.isEmpty()) "পেমেন্ট মেথড" else deliveryTitle
            deliveryChargeTitle.text = "ডেলিভারি চার্জঃ ($deliveryTitle)"

            productCountTV.text =
                    "${
                        PriceFormatter.format(
                            getString("quantity", "0")
                        )
                    } টি প্রোডাক্ট"

            productPriceTV.text = "৳ $_totalPrice"
            productDeliveryChargeTV.text =
                    "৳ ${
                        PriceFormatter.format(
                            getString("totalCharge", "0")
                        )
                    }"
            // Collection and same-day amounts are Ints turned into strings so they use the String
            // overload of PriceFormatter.format, like quantity and delivery charge.
            collectionChargeTV.text = "৳ ${PriceFormatter.format(collectionP.toString())}"
            sameDayChargeTV.text = "৳ ${PriceFormatter.format(sameDayCharge.toString())}"
            productCouponDiscountTV.text = "-৳ ${PriceFormatter.format(discount.toString())}"
            productGrandTotalTV.text = "৳ $_grandTotalPrice"


        }


        // The coupon row appears only for a positive discount; zero or a negative value hides it.
        if (discount > 0) {
            couponLayout.visibility = View.VISIBLE
        } else {
            couponLayout.visibility = View.GONE
        }


        if (collectionP > 0) {
            collectionChangeLayout.visibility = View.VISIBLE
        } else {
            collectionChangeLayout.visibility = View.GONE
        }

        // This row follows the boolean flag, not the charge, so a same-day charge of 0 is still
        // shown while the flag is true.
        if (sameDayMC) {
            sameDayLayout.visibility = View.VISIBLE
        } else {
            sameDayLayout.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set before the dialog is created, which is why it is applied here
        // rather than in onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)

    }

    companion object {
        var TAG = PriceBreakdownFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_price_break_down, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
