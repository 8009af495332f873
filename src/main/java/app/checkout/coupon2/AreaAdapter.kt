/*
 * Shows a tappable list of area names or, when the area list is empty, thana names from the
 * courier list. Each tap goes to an AreaClickListener, which reads this adapter's mode and lists,
 * so clickArea must be set before any row is tapped.
 */
package app.checkout.coupon2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.Area
import app.remote.model.Thana
import com.belrirex.app.android.R

class AreaAdapter(
    fullAreaList: List<Area>,
    fullCoureierList:List<Thana>,
    val mode: Int
) : RecyclerView.Adapter<AreaAdapter.AreaViewHolder>() {
    lateinit var clickArea : AreaClickHandler
    var areaList :List<Area> = fullAreaList
    var courierList : List<Thana> = fullCoureierList

    /**
     * Rows come from areaList whenever it has entries; only an empty area list switches the whole
     * adapter to courierList.
     */
    override fun getItemCount() = if (areaList.size == 0)  courierList.size  else areaList.size

    class AreaViewHolder(v:View) : RecyclerView.ViewHolder(v) {

    }

    override fun onBindViewHolder(p0: AreaViewHolder, p1: Int) {
        if(areaList.size != 0) {
            // An isPostalAddress of 0 shows the area name alone, and any other value appends the
            // postal code: name "X" with code 1207 gives "X - 1207".
            p0.itemView.findViewById<TextView>(R.id.tv_thana_name).text = if (areaList[p1].isPostalAddress == 0) {
                areaList[p1].areaBng
            } else {
                areaList[p1].areaBng+" " + "- " + areaList[p1].postalCode + ""
            }
        }else {
            p0.itemView.findViewById<TextView>(R.id.tv_thana_name).text = courierList[p1].thanaBng
        }
        // The listener keeps the adapter and the position, not the item, so it reads the lists as
        // they are when the row is tapped.
        p0.itemView.findViewById<TextView>(R.id.tv_thana_name).findViewById<TextView>(R.id.tv_thana_name).
            setOnClickListener(AreaClickListener(this,p1))

    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): AreaViewHolder {
        return AreaViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.text_thana_name_layout,p0,false))
    }

    interface AreaClickHandler {
        fun selected(data:Thana,activationId:Int)
        fun selected(data:Area,activationId: Int)
    }
}
