/*
 * Lists the names of one district's sub-locations and reports which row was tapped through
 * OnThanaClickListener. ShebaLocationAdapter creates one per district row and sets the listener.
 */
package app.sheba.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.services.SubLocationModel
import com.belrirex.app.android.R

class ThanaAdapter(mContext: Context, private val dataList: List<SubLocationModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnThanaClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        if (holder is ThanaViewHolder) {
            holder.thanaNameView.text = item.name
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.text_thana_name_layout, p0, false)

        return ThanaViewHolder(view)
    }

    inner class ThanaViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val thanaNameView: TextView = itemView.findViewById(R.id.tv_thana_name)

        init {
            // The listener is read at tap time, so it may be assigned after this holder is made,
            // as ShebaLocationAdapter does. While the listener is null, a tap does nothing.
            itemView.setOnClickListener { listener?.onItemClick(it, bindingAdapterPosition) }
        }
    }


    interface OnThanaClickListener {
        /**
         * position is the index into this adapter's dataList.
         */
        fun onItemClick(view: View, position: Int)
    }

}
