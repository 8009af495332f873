/*
 * Shows the postal areas under one thana, or a list of thanas when no areas are given, and hands
 * taps to PostalAreaClickListener. That listener reports them through clickArea together with the
 * thana given to the constructor. Binding also reports at once when either list holds exactly one
 * entry, so clickArea must be set before the first bind.
 */
package app.checkout.coupon2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.Area
import app.remote.model.Thana
import com.belrirex.app.android.R

class PostalAreaAdapter(
    fullAreaList: List<Area>,
    fullCoureierList: List<Thana>,
    val thana:Thana
) : RecyclerView.Adapter<PostalAreaAdapter.PostalAreaViewHolder>() {
    lateinit var clickArea: PostalAreaCallback
    var areaList: List<Area> = fullAreaList
    var thanaList : List<Thana> = fullCoureierList
    /**
     * This is overwritten on each bind with that row's code, so it holds the code of whichever row
     * was bound last.
     */
    var selectedPostCode:String = ""

    override fun getItemCount() = if (areaList.size == 0)thanaList.size else  areaList.size

    class PostalAreaViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    }

    override fun onBindViewHolder(p0: PostalAreaViewHolder, p1: Int) {
        if (areaList.size != 0) {
            selectedPostCode = areaList[p1].postalCode.toString() + ""
            // A code of "0" shows only the area name, whatever isPostalAddress says.
            if (selectedPostCode == "0") {
                p0.itemView.findViewById<TextView>(R.id.tv_thana_name).text = if (areaList[p1].isPostalAddress == 0) {
                    areaList[p1].areaBng
                } else {
                    areaList[p1].areaBng
                }
            } else {
                p0.itemView.findViewById<TextView>(R.id.tv_thana_name).text = if (areaList[p1].isPostalAddress == 0) {
                    areaList[p1].areaBng
                } else {
                    // Other codes on a postal address get " - " plus the code passed through
                    // PriceFormatter.format.
                    areaList[p1].areaBng + " " + "- " + PriceFormatter.format(selectedPostCode)
                }
            }
        } else {
            p0.itemView.findViewById<TextView>(R.id.tv_thana_name).text = thanaList[p1].thanaBng
        }
        p0.itemView.findViewById<TextView>(R.id.tv_thana_name).findViewById<TextView>(R.id.tv_thana_name).
            setOnClickListener(PostalAreaClickListener(this, p1))
        // a single entry is reported as selected right away
        if(areaList.size == 1){
            // The area case pairs the only area with this adapter's thana.
            clickArea.onSelected(areaList[0],thana)
        }
        if(thanaList.size == 1){
            // The thana case reports a new empty Area together with the only thana.
            clickArea.onSelected(Area(),thanaList[0])
        }


    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): PostalAreaViewHolder {
        return PostalAreaViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.text_thana_name_layout,p0,false))
    }

    interface PostalAreaCallback {
        fun onSelected(area: Area, thana: Thana)
    }


}
