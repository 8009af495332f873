/*
 * Shows service orders as rows with merchant, date, service name, price and order id. It holds the
 * same ArrayList that the order list screen fills page by page. Rows therefore show whatever that
 * list holds at bind time, and they only redraw after a notify call. Every holder it creates is a
 * SebaOrderViewHolder.
 */
package app.sheba.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.model.services.SebaOrderList
import com.belrirex.app.android.R

class SebaOrderAdapter(private val context: Context, private val sebaOrderList: ArrayList<SebaOrderList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return sebaOrderList.size
    }

    /**
     * Casts every holder to SebaOrderViewHolder, which holds because onCreateViewHolder creates no
     * other type; each field is read by position from the shared list.
     */
    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        (p0 as SebaOrderViewHolder).apply {
            merchantNameView.text = sebaOrderList[p1].merchantName
            scheduleView.text = sebaOrderList[p1].orderDate
            titleView.text = sebaOrderList[p1].serviceName
            // The price goes through PriceFormatter and is then prefixed with the taka sign.
            priceView.text = ("৳" + "${PriceFormatter.format(sebaOrderList[p1].price)}")
            // The order id is turned into a String, passed through PriceFormatter and placed after
            // a fixed Bengali label.
            orderIdView.text =
                ("অর্ডার আইডি: " + "${PriceFormatter.format(sebaOrderList[p1].orderId.toString())}")
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        // Inflates with the context given at construction, not with the parent's context.
        return SebaOrderViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_seba_order_info,
                p0,
                false
            )
        )
    }

    inner class SebaOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceView: TextView = itemView.findViewById(R.id.tvSebaPrice)
        val titleView: TextView = itemView.findViewById(R.id.tvSebaTitle)
        val merchantNameView: TextView = itemView.findViewById(R.id.tvSebaMerchantName)
        val scheduleView: TextView = itemView.findViewById(R.id.tvSebaSchedule)
        val orderIdView: TextView = itemView.findViewById(R.id.tvSebaOrderID)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                }
            })
        }
    }
}
