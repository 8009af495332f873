/*
 * Lists the items of a checkout breakdown, with one row per BreakdownModel showing its name and
 * discounted price. onCreateViewHolder always builds a ProductViewHolder, which looks up each row
 * view once. onBindViewHolder then writes the two text fields for the row's position.
 */
package app.sheba.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.services.BreakdownModel
import com.belrirex.app.android.R

class ProductAdapter(mContext: Context, private val products: List<BreakdownModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        val product = products[p1]
        when (p0) {
            is ProductViewHolder -> {
                p0.apply {
                    productName.text = product.name
                    // The value's own string form is appended to the taka sign as is, without the
                    // PriceFormatter step the order adapter uses.
                    productPrice.text = ("৳" + "${product.discountedPrice}")


                }

            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.item_view_sheba_check_out_product,
                p0,
                false
            )
        )
    }

    /**
     * Each view is found by id once, at creation, so binding a recycled row only has to set text.
     */
    inner class ProductViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val headerLayout: ConstraintLayout = itemView.findViewById(R.id.headerlayout)
        val itemDetailsCard: CardView = itemView.findViewById(R.id.itemDetailsCard)
        val arrow: ImageView = itemView.findViewById(R.id.arrowIv)
        val productName: TextView = itemView.findViewById(R.id.item_nameTv)
        val productPrice: TextView = itemView.findViewById(R.id.itemPriceTv)
        val quantityCount: TextView = itemView.findViewById(R.id.item_view_shop_cart_quantity_count)
    }
}
