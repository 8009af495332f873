/*
 * Binds DealItem rows into a compact card showing image, title, deal price, a struck-through
 * regular price and a percentage discount tag. The card and its buy button both report through the
 * same onItemClick callback, so a caller cannot tell them apart from the callback alone. The
 * adapter only reads deals; callers fill the list and notify it.
 */
package app.deal.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.DealItem
import app.ui.binding.ProductItemBindingBase
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

class DealOverviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List of deal items for the adapter
     */
    val deals = mutableListOf<DealItem>()

    /**
     * Click listener for deal items
     */
    var onItemClick: ((DealItem, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return deals.size
    }

    /**
     * ViewHolder for deal overview items
     *
     * @property binding Data binding for the deal overview layout
     */
    inner class DealOverviewViewHolder(val binding: ProductItemBindingBase) : RecyclerView.ViewHolder(binding.root) {
        init {

            binding.card.setOnClickListener {
                // Position is read once into pos so that the check and the lookup use the same
                // value. NO_POSITION means the row is leaving the list.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(deals[pos], pos)
            }

            binding.buyNowBtn.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(deals[pos], pos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_view_deal_over_view,
            parent,
            false
        )
        // The layout's generated binding must be ProductItemBindingBase, or this cast throws.
        return DealOverviewViewHolder(itemView as ProductItemBindingBase)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is DealOverviewViewHolder -> {
                val deal = deals[position]
                val binding = holder.binding

                Glide.with(binding.image).load(deal.imageLink).into(binding.image)

                binding.title.text = deal.dealTitle

                binding.price.text = "৳" + PriceFormatter.format(deal.dealPrice, true)
                // The regular price is shown only when it is above the deal price; otherwise its
                // text is blanked.
                if (deal.dealPrice < deal.regularPrice) {
                    binding.regularPrice.text =
                        "৳" + PriceFormatter.format(deal.regularPrice, true)
                    binding.regularPrice.paintFlags =
                        binding.regularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.regularPrice.text = ""
                }

                if (deal.dealDiscount > 0) {
                    // Float division keeps the fraction: dealDiscount 30 over regularPrice 120
                    // gives 25.0, which is truncated to 25 for the tag.
                    val discount = (deal.dealDiscount.toFloat() / deal.regularPrice) * 100
                    binding.discountTag.text = PriceFormatter.format(discount.toInt(), false, 2) + "% অফ"
                    binding.discountTag.visibility = View.VISIBLE
                } else {
                    // GONE rather than INVISIBLE, so the tag takes no space for deals without a
                    // discount.
                    binding.discountTag.visibility = View.GONE
                }
            }
        }
    }
}
