/*
 * Binds voucher items into cards showing title, validity, scope and a coloured price, with a buy
 * button and a rotating expand arrow. Each item's isExpended flag holds the expansion state:
 * ExpandClickListener flips it, and onBindViewHolder re-derives the details visibility and arrow
 * angle from it so recycled holders show the right state. Buy taps reach the optional listener
 * with the holder's current adapter position. items is kept by reference, so changes made by its
 * owner show up once the adapter is notified.
 */
package app.voucher.payment

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.voucher.model.VoucherListItem
import com.belrirex.app.android.R

class VoucherListAdapter2(mContext: Context,voucherListModel:List<VoucherListItem> ) : RecyclerView.Adapter<VoucherListAdapter2.VoucherViewHolder>(){
    var mContext = mContext;
    var items = voucherListModel;

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_view_amr_dis_voucher, parent, false)
        return VoucherViewHolder(view)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {

        // Every bind resets these views because holders are reused: code, copy, offer and
        // description stay hidden, and buy stays shown.
        holder.descriptionText.visibility = View.GONE
        holder.copyButton.visibility = View.GONE
        holder.codeText.visibility = View.GONE
        holder.buyButton.visibility = View.VISIBLE
        holder.layoutImage.setImageResource(R.drawable.ic_amr_voucher_header)

        val voucher = items[position]

        holder.titleText.text = voucher.voucherTitle
        holder.codeText.visibility = View.GONE
        holder.offerText.visibility = View.GONE
        holder.validityText.text = voucher.validationDate.toString()
        holder.scopeText.text = "যেখানে প্রযোজ্যঃ ${voucher.voucherSubTitle}"

        // Only the amount sits inside the font tag, so the label keeps its default colour.
        holder.priceText.text = Html.fromHtml("মূল্য: <font color='#f05a2b'>৳${
            PriceFormatter.format(
                voucher.voucherPrice,
                true
            )
        }</font>")

        holder.detailsText.visibility = if (voucher.isExpended) View.VISIBLE else View.GONE
        // Cancelling first stops an arrow animation started for the row this holder showed before
        // from finishing over the rotation set here.
        holder.expandButton.animate().cancel()
        holder.expandButton.rotation = if (voucher.isExpended) 180f else 0f
        holder.expandButton.setOnClickListener(ExpandClickListener(this,voucher,position,holder))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class VoucherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView = itemView.findViewById(R.id.item_view_voucher_title)
        var codeText: TextView = itemView.findViewById(R.id.item_view_voucher_code)
        var validityText: TextView = itemView.findViewById(R.id.item_view_voucher_validity_tv)
        var scopeText: TextView = itemView.findViewById(R.id.item_view_voucher_scope_tv)
        var copyButton: ImageView = itemView.findViewById(R.id.item_view_voucher_copy)
        val priceText: TextView = itemView.findViewById(R.id.item_view_voucher_price)
        val buyButton: Button = itemView.findViewById(R.id.item_view_voucher_buy)
        val offerText: TextView = itemView.findViewById(R.id.item_view_voucher_offer)

        var expandButton: ImageView = itemView.findViewById(R.id.item_view_voucher_details_expend)
        /**
         * This uses the same view id as scopeText, so the expand state shows or hides the scope
         * line.
         */
        val detailsText: TextView = itemView.findViewById(R.id.item_view_voucher_scope_tv)
        val descriptionText: TextView = itemView.findViewById(R.id.item_view_voucher_txt)

        val layout: ConstraintLayout = itemView.findViewById(R.id.item_view_voucher_layout)
        val layoutImage: ImageView = itemView.findViewById(R.id.item_view_voucher_layout_iv)

        init {
            buyButton.setOnClickListener {
                // adapterPosition is read at tap time, so it follows moves made after binding; a
                // null listener ignores the tap.
                listener?.onItemClick(adapterPosition)
            }
        }
    }
}
