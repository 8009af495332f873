/*
 * Shows cart products in a RecyclerView, building each row from item_view_live_cart and binding
 * its image, code and price from the items list. Each row is a CartViewHolder whose image and
 * remove button call the optional onCartItemClick and onRemoveClick callbacks with the product and
 * its adapter position. The adapter never fills items itself; callers change the list and notify
 * the adapter.
 */
package f.a.a.a.c.a.livecart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import app.ui.binding.ItemViewLiveCartBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.remote.model.CartProduct
import app.analytics.PriceFormatter

class ProductListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by every bind; the logo drawable shows while loading and when the load fails.
     */
    val requestOptions : RequestOptions = RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo)
    val items: MutableList<CartProduct>
    /**
     * Both callbacks are optional; when one is null, the tap does nothing.
     */
    var onCartItemClick: ((CartProduct, Int) -> Unit)? = null
    var onRemoveClick: ((CartProduct, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return this.items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CartViewHolder rows are bound, and onCreateViewHolder creates no other kind.
        if (holder is ProductListAdapter.CartViewHolder) {
            val cartHolder: ProductListAdapter.CartViewHolder = holder
            val item: CartProduct = items.get(position)
            cartHolder.getBinding().let {
                // Glide is tied to the image view, so rebinding a recycled row replaces the
                // earlier request for that view.
                Glide.with(it.productImage).load(item.coverPhoto).apply(this.requestOptions).into(it.productImage)

                // The title is a fixed label followed by the product id passed through
                // PriceFormatter.format.
                it.title.text = "\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u0995\u09cb\u09a1: ${PriceFormatter.format(item.id)}"

                // The price gets a fixed prefix, and only this call passes true as the second
                // argument to PriceFormatter.format.
                it.price.text = "\u09f3${PriceFormatter.format(item.productPrice, true)}"
            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_view_live_cart, parent, false)
        // Views are looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.price
        val price: TextView? = view.findViewById(R.id.price)
        if (price != null) {
            missingId = R.id.productImage
            val productImage: ImageView? = view.findViewById(R.id.productImage)
            if (productImage != null) {
                missingId = R.id.removeBtn
                val removeBtn: ImageView? = view.findViewById(R.id.removeBtn)
                if (removeBtn != null) {
                    missingId = R.id.title
                    val title: TextView? = view.findViewById(R.id.title)
                    if (title != null) {
                        // The cast holds only when the layout's root is a ConstraintLayout; any
                        // other root throws ClassCastException.
                        val binding = ItemViewLiveCartBinding(
                            view as ConstraintLayout,
                            price,
                            productImage,
                            removeBtn,
                            title
                        )
                        return CartViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached when the layout lacks one of the four views; for example, a missing removeBtn
        // reports that ID's resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    init {
        this.items = ArrayList()
    }

    inner class CartViewHolder(binding: ItemViewLiveCartBinding) : RecyclerView.ViewHolder(binding.root) {
        private val binding: ItemViewLiveCartBinding

        fun getBinding(): ItemViewLiveCartBinding {
            return this.binding
        }

        init {
            this.binding = binding

            val productImage = binding.productImage
            val removeBtn = binding.removeBtn

            productImage.setOnClickListener(View.OnClickListener {
                // The position is read at click time, so it follows moves and removals made after
                // binding.
                this@ProductListAdapter.onCartItemClick?.invoke(this@ProductListAdapter.items[this.adapterPosition], this.adapterPosition)
            })
            removeBtn.setOnClickListener(View.OnClickListener {
                this@ProductListAdapter.onRemoveClick?.invoke(this@ProductListAdapter.items[this.adapterPosition], this.adapterPosition)
            })
        }
    }
}
