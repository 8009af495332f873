/*
 * Binds each thana name to a row and gives the row a ThanaClickListener holding this adapter and
 * the row's position. That listener calls thanaOrAreaClick, which DistrictAdapter sets to an
 * AreaAddListener right after it creates this adapter.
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

/**
 * Lists the thanas of one district; a tap reports the thana with an empty area and the district name.
 */
class ThanaAdapter(
    val distName: String,
    fullThanaList: List<Thana>
) : RecyclerView.Adapter<ThanaAdapter.ThanaViewHolder>() {
    /**
     * This must be set before any row is tapped, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var thanaOrAreaClick: ThanaClickCallback
    var thanaList: List<Thana> = fullThanaList
    override fun getItemCount() = thanaList.size

    class ThanaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onBindViewHolder(p0: ThanaViewHolder, p1: Int) {
        p0.itemView.findViewById<TextView>(R.id.tv_thana_name).text = thanaList[p1].thanaBng
        // The listener looks up thanaList when the row is tapped, so replacing the list changes
        // what a tapped position reports.
        p0.itemView.findViewById<TextView>(R.id.tv_thana_name).setOnClickListener(ThanaClickListener(this,p1))
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ThanaViewHolder {
        return ThanaViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.text_thana_name_layout,
                p0,
                false
            )
        )
    }

    interface ThanaClickCallback {
        fun onLocationSelected(area: Area,thana: Thana,distName:String)
    }
}
