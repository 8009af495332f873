/*
 * Renders cart products as rows showing an image, a product code, a price and a cart button. The
 * cart button is tinted blue when the product is in cartProducts, otherwise gray. Callers fill the
 * public products list and replace cartProducts, then notify the adapter themselves, because
 * nothing here calls notify methods. Each holder wires its three clickable views once, in init, to
 * the nullable callbacks. Each callback receives the product at the holder's position at click
 * time.
 */
package app.video.liveproduct

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.CartProduct
import app.ui.binding.ItemViewLiveProductBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class LiveProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onProductClick: ((CartProduct, Int) -> Unit)? = null
    var onBuyNowClick: ((CartProduct, Int) -> Unit)? = null
    var onCartClick: ((CartProduct, Int) -> Unit)? = null
    val products = mutableListOf<CartProduct>()
    /**
     * The logo drawable is shown while an image loads and again if loading fails.
     */
    private val requestOptions = RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo)
    /**
     * Only rows bound after this is replaced pick up the new tint.
     */
    var cartProducts: List<CartProduct> = listOf()

    override fun getItemCount() = products.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            val product = products[position]
            val binding = holder.binding
            Glide.with(binding.productImage).load(product.coverPhoto).apply(requestOptions).into(binding.productImage)
            binding.title.text = "প্রোডাক্ট কোড: ${PriceFormatter.format(product.id, false, 2)}"
            binding.price.text = "৳${PriceFormatter.format(product.productPrice, true)}"
            // contains relies on CartProduct equality, so a cart entry counts only if it equals
            // this product.
            val colorRes = if (cartProducts.contains(product)) R.color.color_blue else R.color.gray
            binding.cartBtn.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.cartBtn.context, colorRes))
        }
    }

    /**
     * viewType is ignored, so every row is a ProductViewHolder and the type check in
     * onBindViewHolder always passes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_live_product, parent, false)
        return ProductViewHolder(ItemViewLiveProductBinding.bind(view))
    }

    inner class ProductViewHolder(val binding: ItemViewLiveProductBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read on each click rather than captured, so rows that have moved
            // still report their current item.
            binding.buyNowBtn.setOnClickListener { onBuyNowClick?.invoke(products[adapterPosition], adapterPosition) }
            binding.productImage.setOnClickListener { onProductClick?.invoke(products[adapterPosition], adapterPosition) }
            binding.cartBtn.setOnClickListener { onCartClick?.invoke(products[adapterPosition], adapterPosition) }
        }
    }
}
