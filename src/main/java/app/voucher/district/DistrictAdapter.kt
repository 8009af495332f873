/*
 * Lists district names from districtList and reports a tapped row to an optional listener with its
 * position, name and id. The list is held by reference, so whoever changes it must notify the
 * adapter for the rows to update.
 */
package app.voucher.district

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.DistrictInfo
import com.belrirex.app.android.R

class DistrictAdapter(
    var mContext: Context,
    var districtList: ArrayList<DistrictInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When null, row taps are ignored.
     */
    var listener: OnDistrictSelectListener? = null

    interface OnDistrictSelectListener {
        fun onDistrictSelected(pos: Int, name: String, textId: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DistrictHolder(
            LayoutInflater.from(mContext).inflate(R.layout.district_select_layout, parent, false)
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast succeeds because onCreateViewHolder only creates DistrictHolder rows.
        val districtHolder = holder as DistrictHolder
        districtHolder.districtNameView.text = districtList[position].districtBng
    }

    override fun getItemCount(): Int {
        return districtList.size
    }

    inner class DistrictHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val districtNameView: TextView

        init {
            districtNameView = itemView.findViewById(R.id.district_spinner_item_id)
            itemView.setOnClickListener {
                // The third argument is the district's districtId, passed as textId; the name is
                // the districtBng value shown in the row.
                listener?.onDistrictSelected(
                    adapterPosition,
                    districtList[adapterPosition].districtBng,
                    districtList[adapterPosition].districtId
                )
            }
        }
    }
}
