/*
 * Shows each DealItem as a full card with image, prices, discount tag, position counter,
 * description, a quantity stepper, a size picker and an optional promotion banner. Click listeners
 * are attached once per view holder and look up the current item by adapter position. The stepper
 * and size picker write straight into the bound DealItem, so deals holds the user's quantity and
 * size choices for callers to read back. Callers fill deals and set the three callbacks.
 */
package app.deal.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.DealItem
import app.ui.binding.CartItemBaseBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide

/**
 * Adapter class for deal details RecyclerView
 */
class DealDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List of deal items for the adapter
     */
    val deals = mutableListOf<DealItem>()

    /**
     * Click listener for the details button
     */
    var onItemClick: ((DealItem, Int) -> Unit)? = null

    /**
     * Click listener for order button
     */
    var onOrderClick: ((DealItem, Int) -> Unit)? = null

    /**
     * Click listener for the deal image
     */
    var onShareClick: ((DealItem, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return deals.size
    }

    /**
     * ViewHolder for deal details items
     *
     * @property binding Data binding for the deal details layout
     */
    inner class DealDetailsViewHolder(val binding: CartItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, not on every bind. The nested size list gets a horizontal layout
         * manager and no layout animation. Each listener reads adapterPosition at click time, so a
         * recycled holder reports the item it currently shows.
         */
        init {
            val recyclerView = binding.recyclerView
            recyclerView.setHasFixedSize(true)
            val llm = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)

            recyclerView.layoutManager = llm

            recyclerView.layoutAnimation = null
            binding.card.setOnClickListener {
                // NO_POSITION occurs while a row is being removed or before layout, and indexing
                // deals with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(deals[adapterPosition], adapterPosition)
                }
            }

            binding.buyNowBtn.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onOrderClick?.invoke(deals[adapterPosition], adapterPosition)
                }
            }

            binding.image.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onShareClick?.invoke(deals[adapterPosition], adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_view_deal_details,
            parent,
            false
        )
        // The cast requires item_view_deal_details to generate CartItemBaseBinding; any other
        // binding class throws ClassCastException here.
        return DealDetailsViewHolder(itemView as CartItemBaseBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DealDetailsViewHolder -> {
                val deal = deals[position]
                val binding = holder.binding

                Glide.with(binding.image).load(deal.imageLink).into(binding.image)

                binding.title.text = deal.dealTitle

                binding.price.text = "৳" + PriceFormatter.format(deal.dealPrice,true)
                // Strike-through is added only when the deal is cheaper. The else branch clears
                // both the text and the flag because a recycled view may still carry them from an
                // earlier item.
                if (deal.dealPrice < deal.regularPrice) {
                    binding.regularPrice.text = "৳" + PriceFormatter.format(deal.regularPrice,true)
                    binding.regularPrice.paintFlags = binding.regularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.regularPrice.text = ""
                    binding.regularPrice.paintFlags = binding.regularPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }

                if (deal.dealDiscount > 0) {
                    // The value is converted to float before dividing so the ratio is not
                    // truncated: dealDiscount 150 over regularPrice 600 gives 0.25 * 100 = 25.0,
                    // shown as 25.
                    val discount = (deal.dealDiscount.toFloat() / deal.regularPrice) * 100
                    binding.discountTag.text = PriceFormatter.format(discount.toInt(),false,2) + "% ডিসকাউন্ট"
                    binding.discountTag.visibility = View.VISIBLE
                } else {
                    binding.discountTag.visibility = View.GONE
                }

                // The counter is one-based: position 0 in a list of 3 gives 1/3.
                val index = (position + 1).toString() + "/" + deals.size.toString()
                binding.count.text = "প্রোডাক্ট " + PriceFormatter.format("($index)")
                binding.dealCode.text = "ডিল কোড: " + PriceFormatter.format(deal.dealId,false,2)

                var description = ""

                if (deal.bulletDescription != null) {
                    // Every dollar sign in the bullet text becomes >. A null description leaves
                    // the field empty.
                    description = deal.bulletDescription!!.replace("$", ">")
                }

                binding.description.text = description

                binding.productCount.text = PriceFormatter.format(deal.quantity,false,2)

                // The listeners are replaced on every bind and capture this deal, so changes go
                // into the DealItem in deals and survive scrolling. Only productCount is
                // refreshed, not the whole row.
                binding.increaseBtn.setOnClickListener {

                        // Steps up only while quantity is below 5 and not above qtnAfterBooking:
                        // with qtnAfterBooking 4, quantity 4 still goes to 5, and further taps are
                        // ignored.
                        if (deal.quantity < 5 && deal.quantity <= deal.qtnAfterBooking) {
                            deal.quantity++

                            binding.productCount.text =
                                PriceFormatter.format(deal.quantity,false,2)
                        }
                }


                binding.decreaseBtn.setOnClickListener {
                    if (deal.quantity > 1) {
                        deal.quantity--
                        binding.productCount.text = PriceFormatter.format(deal.quantity,false,2)
                    }
                }

                // A fresh SizeAdapter on each bind starts with no highlighted size, though
                // deal.selectedSize keeps any earlier choice.
                val sizeAdapter = SizeAdapter()
                binding.recyclerView.adapter = sizeAdapter

                if (deal.sizes != null) {
                    // A blank or null size string hides the picker and clears selectedSize, so no
                    // stale size stays on the deal.
                    if (deal.sizes!!.isBlank()) {
                        binding.sizeLayout.visibility = View.GONE
                        deal.selectedSize = ""
                    } else {
                        // Sizes are comma separated and not trimmed, so "S,M,L" yields three
                        // options while "S, M" keeps the leading space in " M".
                        val sizes = deal.sizes!!.split(",")
                        sizeAdapter.sizes.clear()
                        sizeAdapter.sizes.addAll(sizes)
                        sizeAdapter.notifyDataSetChanged()

                        binding.sizeLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.sizeLayout.visibility = View.GONE
                    deal.selectedSize = ""
                }

                sizeAdapter.onSizeSelected = { size, index ->
                    deal.selectedSize = size
                }

                // A null or empty banner link hides the view instead of loading it.
                if (deal.promotionalBanner.isNullOrEmpty()) {
                    binding.promotionBanner.visibility = View.GONE
                } else {
                    binding.promotionBanner.visibility = View.VISIBLE
                    Glide.with(binding.promotionBanner).load(deal.promotionalBanner).into(binding.promotionBanner)

                }
            }
        }
    }
}
