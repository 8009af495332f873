/*
 * Shows one row per district-level LocationModel, each with its name and a nested vertical list of
 * its sub-locations drawn by a ThanaAdapter. A tap on a nested row travels up in two hops: the
 * ThanaAdapter reports the inner index, and the listener set here adds the outer row's position
 * before passing both to OnLocationClickListener.
 */
package app.sheba.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.services.LocationModel
import com.belrirex.app.android.R

/**
 * dataList is only read here, so whoever owns the list must call notifyDataSetChanged after
 * editing it.
 */
class ShebaLocationAdapter(val mContext: Context, private val dataList: List<LocationModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnLocationClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        if (holder is ShebaLocationAdapter.LocationViewHolder) {
            holder.districtNameView.text = item.name

            val context = holder.cityRecyclerView.context
            val locationList = item.locations
            // A fresh ThanaAdapter is built on every bind, so a recycled row never keeps the
            // sub-locations of the item it showed before.
            val adapter = ThanaAdapter(context, locationList)

            holder.cityRecyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
            }

            // set click listener
            adapter.listener = object : ThanaAdapter.OnThanaClickListener {
                override fun onItemClick(view: View, thanaPosition: Int) {
                    // bindingAdapterPosition is read when the tap happens, not at bind time, so
                    // the outer index reflects the row's current place in this adapter.
                    listener?.onItemClick(view, holder.bindingAdapterPosition, thanaPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(p0.context).inflate(R.layout.item_view_sheba_location, p0, false)
        return LocationViewHolder(view)
    }

    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val districtNameView: TextView = itemView.findViewById(R.id.item_view_sheba_location_districtNameTV)
        private val districtLayout: LinearLayout = itemView.findViewById(R.id.item_view_sheba_location_district_layout)
        private val dropDown: ImageView = itemView.findViewById(R.id.item_view_sheba_location_dropDownIV)
        val cityRecyclerView: RecyclerView = itemView.findViewById(R.id.item_view_sheba_location_city_recyclerView)

    }

    interface OnLocationClickListener {
        /**
         * position1 is the index into this adapter's list, and position2 is the index into that
         * item's locations.
         */
        fun onItemClick(view: View, position1: Int, position2: Int)
    }


}
