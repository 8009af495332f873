/*
 * Shows a list of FenbeRexModel items in a RecyclerView, each row with name, line total, quantity
 * and buttons to remove, increase or decrease. Binding reads price and quantity from the model.
 * The plus and minus buttons change productQuantity in the shared list in place, keep it between 1
 * and 50, and then notify the host through onQuantityChanged or onQuantityLongChanged; the cross
 * button reports through onRemoveClick. The adapter does not rebind a row after a change, so the
 * shown quantity and total stay stale until the host refreshes that row.
 */
package app.network.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.fenberex.FenbeRexModel
import com.belrirex.app.android.R
import com.bumptech.glide.request.RequestOptions

class CoListAdapter(private val context: Context, private val fenbeRexModelList: List<FenbeRexModel?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onRemoveClick: ((position: Int, model: FenbeRexModel) -> Unit)? = null
    var onQuantityChanged: ((view: View, position: Int, quantity: Int, isIncrease: Boolean) -> Unit)? =
        null
    var onQuantityLongChanged: ((view: View, position: Int, quantity: Int, isIncrease: Boolean) -> Unit)? =
        null
    /**
     * Glide options whose placeholder drawable is the app logo.
     */
    lateinit var requestOptions: RequestOptions
    /**
     * Scratch values overwritten on every bind; they hold the last bound row, not any particular
     * one.
     */
    var unitPrice: Double = 0.0
    var quantity = 0

    init {
        requestOptions = RequestOptions().placeholder(R.drawable.earn_money_logo)
    }

    override fun getItemCount(): Int {
        return fenbeRexModelList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderR = holder as ViewHolder
        holderR.title.text = fenbeRexModelList[position]?.productName
        // productPrice must be present and numeric, or this line throws; the row total is unit
        // price times quantity.
        unitPrice = fenbeRexModelList[position]?.productPrice?.toDouble()!!
        // A missing quantity counts as 1; for example, price "120" with quantity "3" shows a total
        // of 360 after formatting.
        quantity = fenbeRexModelList[position]!!.productQuantity?.toInt() ?: 1
        // If formatting fails, the error is printed and the recycled row keeps whatever price text
        // it showed before.
        try {
            holderR.price.text =
                "৳ " + PriceFormatter.format(unitPrice * quantity, true, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holderR.quantityText.setText(PriceFormatter.format(fenbeRexModelList[position]?.productQuantity))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_bm_co_list, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView
        val price: TextView
        val quantityText: TextView
        val removeButton: ImageView
        val increaseButton: ImageView
        val decreaseButton: ImageView

        init {
            title = itemView.findViewById(R.id.tvBMProductTitle)
            price = itemView.findViewById(R.id.tvBMProductPrice)
            quantityText = itemView.findViewById(R.id.tvBMProductQuantity)
            removeButton = itemView.findViewById(R.id.ivCross)
            increaseButton = itemView.findViewById(R.id.ivIncrease)
            decreaseButton = itemView.findViewById(R.id.ivDecrease)

            removeButton.setOnClickListener {
                val position = adapterPosition
                // Clicks that arrive while the row has no adapter position, such as during
                // removal, are dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onRemoveClick?.invoke(position, fenbeRexModelList[position]!!)
            }

            increaseButton.setOnClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A missing quantity is read as 1, and a non-numeric string makes toInt throw.
                var currentQuantity = fenbeRexModelList[adapterPosition]!!.productQuantity?.toInt() ?: 1
                // The plus button stops at 50: a tap at 50 changes nothing and calls no listener,
                // while a tap at 49 stores and reports 50.
                if (currentQuantity < 50) {
                    currentQuantity++
                    fenbeRexModelList[adapterPosition]!!.productQuantity = currentQuantity.toString()
                    onQuantityChanged?.invoke(view, adapterPosition, currentQuantity, true)
                }
            }

            // A long press steps by one like a tap but reports through onQuantityLongChanged, and
            // it does so before storing the value, so the listener still finds the old quantity in
            // the model.
            increaseButton.setOnLongClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                var currentQuantity = fenbeRexModelList[adapterPosition]!!.productQuantity?.toInt() ?: 1
                if (currentQuantity < 50) {
                    currentQuantity += 1
                    onQuantityLongChanged?.invoke(view, adapterPosition, currentQuantity, true)
                    fenbeRexModelList[adapterPosition]!!.productQuantity = currentQuantity.toString()
                }
                // Returning true consumes the long press, so the ordinary click does not also
                // fire.
                true
            }

            decreaseButton.setOnClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                var currentQuantity = fenbeRexModelList[adapterPosition]!!.productQuantity?.toInt() ?: 1
                // The minus button stops at 1; removing an item goes through the cross button
                // instead.
                if (currentQuantity > 1) {
                    currentQuantity--
                    fenbeRexModelList[adapterPosition]!!.productQuantity = currentQuantity.toString()
                    onQuantityChanged?.invoke(view, adapterPosition, currentQuantity, false)
                }
            }

            decreaseButton.setOnLongClickListener { view ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
                var currentQuantity = fenbeRexModelList[adapterPosition]!!.productQuantity?.toInt() ?: 1
                if (currentQuantity > 1) {
                    currentQuantity -= 1
                    // As with the long press on plus, the listener runs before the new quantity is
                    // written back.
                    onQuantityLongChanged?.invoke(view, adapterPosition, currentQuantity, false)
                    fenbeRexModelList[adapterPosition]!!.productQuantity = currentQuantity.toString()
                }
                true
            }
        }
    }
}
