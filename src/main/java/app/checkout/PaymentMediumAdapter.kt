/*
 * Shows payment media as radio rows, each with an icon and either a balance or a delivery charge.
 * Clicking a row or its radio button stores the position in selectedIndex, rebinds every row so
 * only that one appears checked, and reports the choice through onPaymentSelected. The charge
 * shown depends on showSpecial, isSpecialDelivery and deliveryType. Their setters do not refresh
 * the list, so changes appear only on the next bind.
 */
package app.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.checkout.ordertype.DeliveryType
import app.payment.medium.PaymentMediumModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

class PaymentMediumAdapter(val dataList: List<PaymentMediumModel>) :
    RecyclerView.Adapter<PaymentMediumAdapter.PaymentViewHolder>() {

    var onPaymentSelected: ((position: Int, paymentMedium: PaymentMediumModel) -> Unit)? = null
    /**
     * -1 means no row is selected, so no radio button starts checked.
     */
    var selectedIndex = -1
    /**
     * Shown only on the row whose id is 2.
     */
    var balance = 0f
    var isSpecialDelivery = false
    private var showSpecial = false
    private var deliveryType = DeliveryType.NORMAL

    fun setDeliveryType(type: DeliveryType) {
        deliveryType = type
    }

    fun setShowSpecial(show: Boolean) {
        showSpecial = show
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_payment_type, parent, false)
        return PaymentViewHolder(view)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = dataList[position]
        holder.radioButton.isChecked = position == selectedIndex
        holder.radioButton.text = item.name
        // Special delivery wins only when both flags are true. Otherwise express is checked, and
        // regular is the fallback. For example, showSpecial true, isSpecialDelivery false and
        // EXPRESS shows the express charge.
        val charge = when {
            showSpecial && isSpecialDelivery -> item.deliveryCharges.specialDeliveryCharge
            deliveryType == DeliveryType.EXPRESS -> item.deliveryCharges.expressDeliveryCharge
            else -> item.deliveryCharges.regularDeliveryCharge
        }
        // The row with id 2 shows the balance instead of a delivery charge. Every other row shows
        // its chosen charge with a Bengali label.
        holder.infoText.text = if (item.id == 2) {
            "৳ " + PriceFormatter.format(balance, true)
        } else {
            "ডেলিভারি চার্জ ৳ " + PriceFormatter.format(charge, true)
        }
        Glide.with(holder.imageView.context).load(item.icon).into(holder.imageView)
    }

    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.check_order_radio_button)
        val imageView: ImageView = itemView.findViewById(R.id.check_order_image_view)
        val infoText: TextView = itemView.findViewById(R.id.check_order_tv_ad_balance)

        init {
            val click = View.OnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) while the list changes. The range
                // check ignores such clicks.
                val position = bindingAdapterPosition
                if (position in dataList.indices) {
                    selectedIndex = position
                    // A full refresh is needed so the previously checked row is rebound unchecked.
                    notifyDataSetChanged()
                    onPaymentSelected?.invoke(position, dataList[position])
                }
            }
            itemView.setOnClickListener(click)
            radioButton.setOnClickListener(click)
        }
    }
}
