/*
 * Binds a flat cart list to a RecyclerView in which merchant header rows and deal rows are
 * interleaved, and picks the row kind from each model's isMerchant flag. Deal rows show the image,
 * title, price, size, status notes and an optional collection charge. Their plus and minus buttons
 * change cartDealQuantity directly in the shared model list, then report the change through
 * CartActionListener. Merchant rows show only a name and a logo. The adapter keeps the caller's
 * list reference, so the caller sees the same quantity changes the adapter makes.
 */
package app.shopcart

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.cart.CartDataListModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.ViewInflater
import kotlin.math.roundToInt

class CartAdapter(
    private val mContext: Context,
    private val mDataList: List<CartDataListModel>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives image, remove and quantity events. Every call site checks it for null, so rows
     * still work when no listener is set.
     */
    var listener: CartActionListener? = null
    /**
     * Floor for the minus button: once a quantity reaches this value, further decrease clicks
     * change nothing.
     */
    private val minQuantity = 1

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 marks a merchant header and type 1 a deal. onCreateViewHolder treats every value
        // other than 1 as a merchant row.
        return if (mDataList[position].isMerchant) 2 else 1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deal = mDataList[position]
        "mDataList ${mDataList[position]}"
        // Each holder type binds only its own views; a holder of any other type binds nothing.
        if (holder is DealViewHolder) {

            // The placeholder drawable shows while the image loads. The request is tied to the
            // adapter's context, not to the row view.
            Glide.with(mContext).load(deal.imageLink)
                .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                .into(holder.dealImage)
            holder.dealTitle.text = deal.dealTitle

            ViewInflater.setCountText(deal.cartDealQuantity, true, holder.quantityText)
            // Shows the unit app discount price; it is not multiplied by the quantity.
            holder.priceText.text = "৳ ${PriceFormatter.format(deal.productPrice.appDiscountPrice, true)}"

            val selected = "" + deal.selectedSize
            // The size row is hidden only when the string form of selectedSize is empty; otherwise
            // the value is shown after the label literal.
            if (selected.isEmpty()) {
                holder.sizeText.visibility = View.GONE
            } else {
                holder.sizeText.text = "সাইজ: $selected"
                holder.sizeText.visibility = View.VISIBLE
            }

            // These flags are Ints compared exactly: the perishable note shows only for 1, and the
            // stock note below only for 0.
            if (deal.isDealPerishable == 1) {
                holder.perishableText.visibility = View.VISIBLE
            } else {
                holder.perishableText.visibility = View.GONE
            }

            if (deal.isDealLive == 0) {
                holder.stockText.text = "* \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf \u09b8\u09cd\u099f\u0995 \u0986\u0989\u099f \u09b9\u09df\u09c7 \u0997\u09bf\u09df\u09c7\u099b\u09c7"
                holder.stockText.visibility = View.VISIBLE
            } else {
                holder.stockText.visibility = View.GONE
            }

            // The event note needs an event flag of exactly 0 and a non-empty message; a null or
            // empty message hides it.
            if (deal.isActiveInEvent == 0 && !deal.message.isNullOrEmpty()) {
                holder.eventText.visibility = View.VISIBLE
                holder.eventText.text = deal.message
            } else {
                holder.eventText.visibility = View.GONE
            }

            // Zero or negative percentages hide the charge row. Example: price 455, quantity 3,
            // percentage 2 gives 1365 × 0.02 = 27.3, which rounds to 27.
            if (deal.collectionChargePercentage > 0) {
              val collectionCharge =   ((deal.productPrice.appDiscountPrice * deal.cartDealQuantity) * (deal.collectionChargePercentage / 100.0)).roundToInt();

                // The text is rendered as HTML so that only the amount takes the orange font
                // colour.
                holder.collectionChargeText.text =  HtmlCompat.fromHtml("কালেকশন চার্জ: <font color='#f05a2b'>৳ ${PriceFormatter.format(collectionCharge, false)}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY);

                holder.collectionChargeText.visibility = View.VISIBLE
            } else {
                holder.collectionChargeText.visibility = View.GONE
            }

            // A new listener is set on every bind and replaces the previous one. It reads
            // adapterPosition at click time, so a reused or moved row still edits the right model.
            holder.increaseButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val holderPosition: Int = holder.adapterPosition
                    // A negative position means the holder has no current adapter position, and
                    // the click is ignored.
                    if (holderPosition < 0) return
                    // The button stays disabled for the rest of the handler and is re-enabled at
                    // the end on every path past the position check.
                    holder.increaseButton.isEnabled = false;
                    // The per-user limit is capped by the quantity still available after booking.
                    if (mDataList[holderPosition].qtnAfterBooking != -1 &&
                        mDataList[holderPosition].qtnAfterBooking >= 1 &&
                        mDataList[holderPosition].qtnLimitPerUser >
                        mDataList[holderPosition].qtnAfterBooking) {

                        // A qtnAfterBooking of -1 or 0 leaves the limit alone. With a limit of 5
                        // and 2 left after booking, the limit becomes 2, and the lowered value is
                        // written into the model, so it also applies to later clicks.
                        mDataList[holderPosition].qtnLimitPerUser = mDataList[holderPosition]
                            .qtnAfterBooking;
                    }
                    // At the limit nothing changes and no listener call is made; for example,
                    // quantity 2 with limit 2 stays 2.
                    if (mDataList[holderPosition].cartDealQuantity <
                        mDataList[holderPosition].qtnLimitPerUser) {

                        val quantity = mDataList[holderPosition].cartDealQuantity + 1;
                        mDataList[holderPosition].cartDealQuantity = quantity;
                        ViewInflater.setCountText(quantity, true, holder.quantityText);

                        // The charge is recomputed from the already incremented quantity, so the
                        // displayed charge matches the new count.
                        if (mDataList[holderPosition].collectionChargePercentage > 0) {

                            val collectionCharge =   ((mDataList[holderPosition].productPrice.appDiscountPrice * mDataList[holderPosition].cartDealQuantity) * (mDataList[holderPosition].collectionChargePercentage / 100.0)).roundToInt();
                            holder.collectionChargeText.text =  HtmlCompat.fromHtml("কালেকশন চার্জ: <font color='#f05a2b'>৳ ${PriceFormatter.format(collectionCharge, false)}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY);
                        }

                        // The listener is called after the model and the text are updated, and it
                        // receives the new quantity.
                        if (listener != null) {
                            listener!!.onQuantityIncreased(view, holderPosition, quantity);
                        }
                    }
                    holder.increaseButton.isEnabled = true;
                }
            })

            holder.decreaseButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val holderPosition: Int = holder.adapterPosition
                    if (holderPosition < 0) return
                    holder.decreaseButton.isEnabled = false;
                    // A decrease happens only above minQuantity; at 1 the click only disables and
                    // re-enables the button.
                    if (mDataList[holderPosition].cartDealQuantity > minQuantity) {

                        val quantity = mDataList[holderPosition].cartDealQuantity - 1;
                        mDataList[holderPosition].cartDealQuantity = quantity;
                        ViewInflater.setCountText(quantity, true, holder.quantityText);

                        if (mDataList[holderPosition].collectionChargePercentage > 0) {

                            val collectionCharge =   ((mDataList[holderPosition].productPrice.appDiscountPrice * mDataList[holderPosition].cartDealQuantity) * (mDataList[holderPosition].collectionChargePercentage / 100.0)).roundToInt();

                            holder.collectionChargeText.text = HtmlCompat.fromHtml("কালেকশন চার্জ: <font color='#f05a2b'>৳ ${PriceFormatter.format(collectionCharge, false)}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY);
                        }


                        // The listener receives the decreased quantity after the model has been
                        // updated.
                        if (listener != null) {
                            listener!!.onQuantityDecreased(view, holderPosition, quantity)
                        };
                    }
                    holder.decreaseButton.isEnabled = true;
                }
            })

        } else if (holder is MerchantViewHolder) {
            // Falls back to a fixed name when merchantName is null.
            holder.merchantNameText.text = deal.merchantName ?: "Merchant";


            // The logo path is built from profileId. The same drawable id serves as both
            // placeholder and error image, so a failed load still shows it.
            Glide.with(holder.logoImage)
                .load("https://static.store.example/images/banners/" + deal.profileId + "/logo.jpg")
                .apply(RequestOptions().placeholder(2131231378).error(2131231378))
                .into(holder.logoImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but with attachToRoot set to false gives the row the parent's
        // layout params and leaves attaching to the RecyclerView.
        return if (viewType == 1) {
            DealViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_shop_cart,
                    parent,
                    false
                )
            )
        } else {
            MerchantViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_view_shop_cart_merchant,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * An inner class, so its click handlers can reach the adapter's listener; the view lookups run
     * once per holder.
     */
    inner class DealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val removeButton: ImageView = itemView.findViewById(R.id.item_view_shop_cart_remove)
        val dealImage: ImageView = itemView.findViewById(R.id.item_view_shop_cart_deal_image)
        val dealTitle: TextView = itemView.findViewById(R.id.item_view_shop_cart_deal_title)
        val priceText: TextView = itemView.findViewById(R.id.item_view_shop_cart_deal_price)
        val sizeText: TextView = itemView.findViewById(R.id.item_view_shop_cart_deal_size)
        val quantityText: TextView = itemView.findViewById(R.id.item_view_shop_cart_quantity_count)
        val perishableText: TextView = itemView.findViewById(R.id.item_view_shop_cart_deal_condition)
        val stockText: TextView = itemView.findViewById(R.id.item_view_shop_cart_deal_condition_stock)
        val eventText: TextView = itemView.findViewById(R.id.item_view_shop_cart_deal_condition_event)
        val increaseButton: TextView =
            itemView.findViewById(R.id.item_view_shop_cart_quantity_increase)
        val decreaseButton: TextView =
            itemView.findViewById(R.id.item_view_shop_cart_quantity_decrease)
        val collectionChargeText: TextView =
            itemView.findViewById(R.id.item_view_shop_cart_collection_change)

        init {
            // These two listeners are set once per holder, not on each bind, and they pass
            // adapterPosition as read at click time without checking it.
            dealImage.setOnClickListener { view -> listener?.onImageClick(view, adapterPosition) }
            removeButton.setOnClickListener { view -> listener?.onRemoveClick(view, adapterPosition) }
        }
    }

    /**
     * Holder for merchant header rows; it holds only the name and logo views.
     */
    inner class MerchantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val merchantNameText: TextView =
            view.findViewById(R.id.item_view_shop_cart_merchant_name)
        val logoImage : ImageView = view.findViewById(R.id.logo);
    }

    /**
     * Positions are adapter positions, so merchant header rows are counted as well as deals.
     */
    interface CartActionListener {
        fun onImageClick(view: View, position: Int)
        fun onQuantityIncreased(view: View, position: Int, quantity: Int)
        fun onQuantityDecreased(view: View, position: Int, quantity: Int)
        fun onRemoveClick(view: View, position: Int)
    }

}
