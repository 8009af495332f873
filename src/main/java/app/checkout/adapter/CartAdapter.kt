/*
 * Shows cart lines with title, price, quantity, optional size, image and per-line delivery and
 * collection charges. Its public flags and productType are read only during binding, so a change
 * to them takes effect on the next rebind. Button taps in a row become callbacks carrying the
 * adapter position, and for the quantity buttons the quantity currently stored in dataList; the
 * adapter itself never changes dataList. The info button maps the row's merchant flags to a
 * DeliveryCategory before reporting it.
 */
package app.checkout.adapter

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.cart2.CartDataModel
import app.checkout.ordertype.OrderType
import app.product.DeliveryCategory
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CartAdapter(val dataList: List<CartDataModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = dataList.size

    /**
     * Fired by the increase button, while onEditClick is fired by the decrease button; both
     * receive the unchanged stored quantity, so the receiver decides the new value.
     */
    var onItemClick: ((position: Int, quantity: Int) -> Unit)? = null
    var onEditClick: ((position: Int, quantity: Int) -> Unit)? = null
    var onProductClick: ((deliveryCategory: DeliveryCategory, position: Int) -> Unit)? = null
    var onRemoveClick: ((position: Int) -> Unit)? = null

    /**
     * The info icon appears only when this is set and the list holds more than one item.
     */
    var showInfoIcon = false
    var showCountLayout = true
    var showRemoveButton = true

    /**
     * Built once and shared by every image load, so the same placeholder shows while Glide fetches
     * each image.
     */
    private val placeholderOptions: RequestOptions =
        RequestOptions().placeholder(R.drawable.ad_placeholder_220)

    var productType = OrderType.NONE

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CartViewHolder) {
            val item = dataList[position]
            holder.titleView.text = item.dealTitle
            // Whole prices go through the Int overload: 250.0f is printed via format(250, true),
            // while 249.5f keeps the Float overload.
            holder.priceView.text = StringBuilder("৳ ").append(
                if (item.dealPrice % 1 == 0f) {
                    PriceFormatter.format(item.dealPrice.toInt(), true)
                } else {
                    PriceFormatter.format(item.dealPrice, true)
                }
            ).toString()
            holder.quantityView.text = PriceFormatter.format(item.dealQuantity, false)

            val deliveryChargeText: String
            val deliveryCharge: Int = item.deliveryCharge

            holder.deliveryChangeView.visibility = View.VISIBLE
            // Any charge of zero or less shows the free label instead of an amount; the font tag
            // colours the value and is rendered by fromHtml in legacy mode.
            if (deliveryCharge > 0) {
                deliveryChargeText =
                    "ডেলিভারি চার্জ: <font color='#f05a2b'>৳ " + PriceFormatter.format(deliveryCharge, false) + "</font>"
            } else {
                deliveryChargeText = "ডেলিভারি চার্জ: <font color='#f05a2b'>ফ্রি</font>"
            }
            holder.deliveryChangeView.text =
                HtmlCompat.fromHtml(deliveryChargeText, HtmlCompat.FROM_HTML_MODE_LEGACY)


            if (showInfoIcon && dataList.size > 1)
                holder.infoButton.visibility = View.VISIBLE
            else
                holder.infoButton.visibility = View.GONE

            val sizeText = item.dealSize
            // Null and empty are handled differently: an empty string hides the size view, while
            // null leaves its text and visibility untouched.
            if (sizeText != null) {
                if (sizeText.isEmpty()) {
                    holder.sizeView.visibility = View.GONE
                } else {
                    holder.sizeView.text = "সাইজ: $sizeText"
                    holder.sizeView.visibility = View.VISIBLE
                }
            }
            Glide.with(holder.imageView.context)
                .load(item.dealImage)
                .apply(placeholderOptions)
                .into(holder.imageView)

            // Grey out and fade the product image
            if (productType == OrderType.BANGLA_MEDS) {
                // Saturation 0 removes all colour; imageAlpha uses a 0 to 255 scale, so 154 leaves
                // the image partly transparent.
                val cm = ColorMatrix()
                cm.setSaturation(0f)
                val filter = ColorMatrixColorFilter(cm)
                holder.imageView.colorFilter = filter
                holder.imageView.imageAlpha = 154
            }

            if (showRemoveButton) {
                holder.removeButton.visibility = View.VISIBLE
            } else {
                holder.removeButton.visibility = View.GONE
            }
            if (showCountLayout) {
                holder.countLayout.visibility = View.VISIBLE
            } else {
                holder.countLayout.visibility = View.GONE
            }
            // Unlike the delivery charge, a zero or negative collection charge hides the line
            // entirely rather than showing a free label.
            if (item.collectionCharge > 0) {
                holder.collectionChangeView.text = HtmlCompat.fromHtml(
                    "কালেকশন চার্জ: <font color='#f05a2b'>৳ " + PriceFormatter.format(item.collectionCharge, false) + "</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                holder.collectionChangeView.visibility = View.VISIBLE
            } else
                holder.collectionChangeView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_shop_cart, parent, false)
        return CartViewHolder(itemBinding)
    }

    /**
     * Looks up every child view once per inflated row so binding only sets values; listeners are
     * attached here a single time and read the position at tap time, because the holder is reused
     * for different items.
     */
    inner class CartViewHolder(itemBinding: View) : RecyclerView.ViewHolder(itemBinding) {
        val titleView: TextView = itemBinding.findViewById(R.id.item_view_shop_cart_deal_title)
        val priceView: TextView = itemBinding.findViewById(R.id.item_view_shop_cart_deal_price)
        val sizeView: TextView = itemBinding.findViewById(R.id.item_view_shop_cart_deal_size)
        val countLayout: LinearLayout =
            itemBinding.findViewById(R.id.item_view_shop_cart_deal_count_layout)
        val decreaseButton: TextView =
            itemBinding.findViewById(R.id.item_view_shop_cart_quantity_decrease)
        val quantityView: TextView = itemBinding.findViewById(R.id.item_view_shop_cart_quantity_count)
        val increaseButton: TextView =
            itemBinding.findViewById(R.id.item_view_shop_cart_quantity_increase)
        val imageView: ImageView = itemBinding.findViewById(R.id.item_view_shop_cart_deal_image)
        val removeButton: ImageView = itemBinding.findViewById(R.id.item_view_shop_cart_remove)
        val deliveryChangeView: TextView =
            itemBinding.findViewById(R.id.item_view_shop_cart_delivery_change)
        val infoButton: ImageView = itemBinding.findViewById(R.id.item_view_shop_cart_info)
        val collectionChangeView: TextView =
            itemBinding.findViewById(R.id.item_view_shop_cart_collection_change)

        init {

            itemBinding.setOnClickListener { }

            removeButton.setOnClickListener {
                // NO_POSITION means the row is no longer bound to an adapter item, for example
                // while it is being removed, so the tap is ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onRemoveClick?.invoke(bindingAdapterPosition)
            }
            increaseButton.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick?.invoke(
                    position, dataList[position].dealQuantity
                )
            }
            decreaseButton.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onEditClick?.invoke(
                    position,
                    dataList[position].dealQuantity
                )
            }
            infoButton.setOnClickListener {
                // Uses layoutPosition, where the other buttons use bindingAdapterPosition; the two
                // can differ only while adapter updates are still waiting for the next layout
                // pass.
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION) {
                    val cartItem = dataList[position]
                    // The first true flag wins, checked in this order; e.g. an item whose only
                    // true flag is isSameMerchant maps to SameMerchantOtherProduct, and one with
                    // none set falls through to LargeProduct.
                    val deliveryCategory = when {
                        cartItem.firstMerchantFirstProduct -> DeliveryCategory.FirstMerchantFirstProduct
                        cartItem.otherMerchantFirstProduct -> DeliveryCategory.OtherMerchantFirstProduct
                        cartItem.isSameMerchant -> DeliveryCategory.SameMerchantOtherProduct
                        else -> DeliveryCategory.LargeProduct
                    }
                    onProductClick?.invoke(
                        deliveryCategory, position
                    )
                }

            }

        }
    }
}
