/*
 * Shows each partner as a card with its name, formatted price and logo, and marks one row as
 * selected. The selected row shows a check drawable and a coloured card in place of the
 * Glide-loaded logo. The adapter only reads `selectedPosition` while binding, and a click is only
 * passed on to the registered listener. So whoever owns the adapter must update `selectedPosition`
 * and call `notifyItemChanged` for the affected rows. The adapter keeps the list reference it is
 * given, so changes the owner makes to that list appear after a notify call.
 */
package app.sheba.partner

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.model.services.PartnerModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ShebaPartnerAdapter(private val mContext: Context, private val dataList: List<PartnerModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemClickListener? = null
    /**
     * A value of -1 means no row is selected. Binding compares this value to each position, so
     * after changing it, the old row and the new row both need rebinding.
     */
    var selectedPosition = -1

    fun setOnItemClickListener(
        listener: OnItemClickListener
    ) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The parent is passed so the inflated card gets its layout params. `attachToRoot` is false
     * because `RecyclerView` attaches holder views itself.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.item_view_sheba_service_provider,
                p0,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = dataList[position]

        // `onCreateViewHolder` only ever returns this inner `ViewHolder`, so this check passes for
        // every row built here.
        if (holder is ViewHolder) {
            // Rows are recycled, so both branches must set the image and the card background.
            // Otherwise a reused row would keep the check or colour of the row it last showed.
            if (selectedPosition == position) {
                holder.logoImage.setImageResource(R.drawable.svg_seba_checked)
                holder.cardView.setCardBackgroundColor(Color.parseColor("#f05a2b"))
            } else {
                Glide.with(mContext).load(model.logo)
                    .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220).centerInside())
                    .into(holder.logoImage)
                holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            holder.nameView.text = model.name
            // The price text is a currency sign followed by `discountedPrice` run through
            // `PriceFormatter`.
            holder.priceView.text = "৳" + PriceFormatter.format(model.discountedPrice, true)

            // The lambda captures the position at bind time. If no listener is registered, the
            // click is ignored.
            holder.itemView.setOnClickListener {
                if (listener != null)
                    listener!!.onItemClick(it, position)
            }
        }
    }


    /**
     * Looks up every child view once, when the holder is created, so binding does not search the
     * view tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoImage: ImageView = itemView.findViewById(R.id.item_view_sheba_service_provider_iv)
        val nameView: TextView = itemView.findViewById(R.id.item_view_sheba_service_provider_name)
        val ratingView: TextView = itemView.findViewById(R.id.item_view_sheba_service_provider_ratting)
        val orderCompletedView: TextView =
            itemView.findViewById(R.id.item_view_sheba_service_provider_order_completed)
        val priceIconView: ImageView =
            itemView.findViewById(R.id.item_view_sheba_service_provider_price_iv)
        val priceView: TextView = itemView.findViewById(R.id.item_view_sheba_service_provider_price)
        val serviceDetailsCardView: LinearLayout = itemView.findViewById(R.id.details_card_view)
        val cardView: CardView = itemView.findViewById(R.id.seba_service_provider_main_lay)
        val starIv: TextView = itemView.findViewById(R.id.tv_service_provider_five_star)
        val workingDaysTv: TextView = itemView.findViewById(R.id.tv_service_provider_working_days)
        val expertsTv: TextView = itemView.findViewById(R.id.tv_service_provider_experts)
        val ratingLayout: LinearLayout = itemView.findViewById(R.id.item_view_sheba_service_provider_rating_layout)

    }

    /**
     * Receives the clicked row view and the position captured when that row was bound.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
