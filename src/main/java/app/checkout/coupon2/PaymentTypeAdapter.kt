/*
 * Shows the available payment types as a single-choice list. Each row gets an icon and a radio
 * button, and payment type 4 also gets a formatted balance label when the balance is positive. Row
 * and radio taps go through small listener objects that write selectedPosition back here, notify
 * the registered PaymentClickListener and rebind the whole list, so each bind works out the
 * checked state again from selectedPosition. Taps have no effect until a listener is registered
 * with setPaymentClickListener.
 */
package app.checkout.coupon2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import payment.model.PaymentType

class PaymentTypeAdapter(
    private val context: Context,
    val paymentTypeModels: ArrayList<PaymentType>,
    var adBalance: Float
) :
    RecyclerView.Adapter<PaymentTypeAdapter.PaymentTypeViewHolder>() {

    /**
     * Can only be set through setPaymentClickListener; while it is null, taps on rows change
     * nothing.
     */
    var paymentClickListener: PaymentClickListener? = null
        private set
    /**
     * Index of the checked row, or -1 before any choice is made; only refreshSelection checks it
     * against the list bounds.
     */
    var selectedPosition = -1
    /**
     * Scratch value shared by all binds, which is why onBindViewHolder resets it before reading
     * each item.
     */
    private var imgUrl = ""

    override fun getItemCount(): Int {
        return paymentTypeModels.size
    }

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {

        // an item without its own image falls back to the bundled drawable
        imgUrl = ""
        paymentTypeModels[position].imgUrl?.let {
            imgUrl = it
        }
        // Recycled holders keep their old checked state, so the state is set on every bind and is
        // true only for the row at selectedPosition.
        holder.radioButton.isChecked = selectedPosition == position
        // The listeners capture the position at bind time; the full rebind after each tap keeps
        // those captured positions current.
        holder.itemView.setOnClickListener(PaymentItemClickListener(this,position))
        holder.radioButton.setOnClickListener(PaymentRadioClickListener(this,position))
        // Each known paymentTypeID picks its own bundled fallback icon; when the item has a URL,
        // Glide loads it with a shared placeholder instead. Ids outside 1 to 6 leave the image and
        // the balance label untouched.
        when(paymentTypeModels[position].paymentTypeID){
            1->{
                if (imgUrl.isEmpty())
                    holder.checkOrderImageView.setImageResource(R.drawable.svg_bkash_payment_new)
                else Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.check_order_payment_default))
                    .load(imgUrl).into(holder.checkOrderImageView)

                holder.adBalanceView.visibility = View.GONE
            }
            2->{
                if (imgUrl.isEmpty())
                    holder.checkOrderImageView.setImageResource(R.drawable.svg_card_payment_new)
                else Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.check_order_payment_default))
                    .load(imgUrl).into(holder.checkOrderImageView)

                holder.adBalanceView.visibility = View.GONE
            }
            3->{
                if (imgUrl.isEmpty())
                    holder.checkOrderImageView.setImageResource(R.drawable.svg_rocket_payment_new)
                else Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.check_order_payment_default))
                    .load(imgUrl).into(holder.checkOrderImageView)
            }
            4->{
                if (imgUrl.isEmpty())
                    holder.checkOrderImageView.setImageResource(R.drawable.ic_ad_balance)
                else Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.check_order_payment_default))
                    .load(imgUrl).into(holder.checkOrderImageView)

                // The balance is cut to an Int before formatting, so an adBalance of 250.7 is
                // shown from 250; a zero or negative balance hides the label.
                if (adBalance > 0){
                    holder.adBalanceView.visibility = View.VISIBLE
                    holder.adBalanceView.text = "৳ ${PriceFormatter.format(adBalance.toInt())}"
                }else{
                    holder.adBalanceView.visibility = View.GONE
                }

            }
            5->{
                if(imgUrl.isEmpty())holder.checkOrderImageView.setImageResource(R.drawable.ic_cod)
                else Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.check_order_payment_default))
                    .load(imgUrl).into(holder.checkOrderImageView)

                holder.adBalanceView.visibility = View.GONE
            }
            6->{
                if(imgUrl.isEmpty())holder.checkOrderImageView.setImageResource(R.drawable.ic_emi)
                else Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.check_order_payment_default))
                    .load(imgUrl).into(holder.checkOrderImageView)

                holder.adBalanceView.visibility = View.GONE
            }
            else ->{

            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentTypeViewHolder {

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_view_payment_type, parent, false)
        return PaymentTypeViewHolder(view)
    }

    inner class PaymentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: RadioButton = itemView.findViewById(R.id.check_order_radio_button)
        val checkOrderImageView: ImageView = itemView.findViewById(R.id.check_order_image_view)
        val adBalanceView: TextView = itemView.findViewById(R.id.check_order_tv_ad_balance)
    }

    interface PaymentClickListener {
        fun onPaymentSelected(position: Int,paymentTypeId: Int)
    }

    /**
     * Sends the current choice to the listener again only when selectedPosition is a valid index,
     * so the initial -1 is skipped; it then rebinds all rows either way.
     */
    fun refreshSelection() {
        if (selectedPosition in paymentTypeModels.indices) {
            paymentClickListener?.onPaymentSelected(selectedPosition, paymentTypeModels[selectedPosition].paymentTypeID)
        }
        notifyDataSetChanged()
    }

    fun setPaymentClickListener(paymentClickEvent: PaymentClickListener) {
        paymentClickListener = paymentClickEvent
    }


}
