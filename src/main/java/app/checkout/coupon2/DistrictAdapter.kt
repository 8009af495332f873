/*
 * Lists districts as expandable rows, and each bound row gets a nested ThanaAdapter over the
 * shared thanaList, wired to an AreaAddListener. A DistrictExpandListener is set on the row's name
 * bar, and expandedPosition decides which single row shows its thanas. DistrictResponseCallback
 * fills thanaList, clears loading and rebinds the row.
 */
package app.checkout.coupon2

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.Area
import app.remote.model.DistrictInfo
import app.remote.model.Thana
import com.belrirex.app.android.R

class DistrictAdapter(
    var fullDistrictList: List<DistrictInfo>
) : RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder>() {
    /**
     * One list is shared by every row, so any row rebound after a fetch shows the thanas that were
     * stored here last.
     */
    var thanaList: List<Thana> = ArrayList()
    lateinit var clickCallback: DistrictClickCallback
    /**
     * A value of -1 means no row is expanded, because no position matches it.
     */
    var expandedPosition = -1
    var loading: Boolean = false

    override fun getItemCount(): Int {
        return fullDistrictList.size
    }

    class DistrictViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subCatList: RecyclerView = itemView.findViewById(R.id.rv_subCats)
    }

    override fun onBindViewHolder(holder: DistrictViewHolder, position: Int) {
        try {
            // A name like "A (B)" splits into "A " and "B)", and both parts are shown in two font
            // colors with the bracket put back between them.
            var distNameListWithBrackets = fullDistrictList[position].districtBng.split("(")
            holder.itemView.findViewById<TextView>(R.id.subCatName).text =
                Html.fromHtml("<font color=#ff0099cc>" + distNameListWithBrackets[0] + "</font> <font color=#afadad>(" + distNameListWithBrackets[1] + "</font>")
        } catch (e: Exception) {
            // A name without "(" gives only one part, so index 1 throws and the plain name is
            // shown instead. If that also fails, the row is left without its nested list or
            // listener.
            try {
                holder.itemView.findViewById<TextView>(R.id.subCatName).text =
                    fullDistrictList[position].districtBng
            } catch (e: Exception) {
                return
            }
        }

        try {
            holder.subCatList.layoutManager = LinearLayoutManager(holder.itemView.context)
            // A new nested adapter is made on every bind, so rebinding a row picks up a replaced
            // thanaList.
            val thanaAdapter = ThanaAdapter(fullDistrictList[position].districtBng,thanaList)
            holder.subCatList.adapter = thanaAdapter
            thanaAdapter.thanaOrAreaClick = AreaAddListener(this)
            holder.itemView.findViewById<LinearLayout>(R.id.name_layout).setOnClickListener(DistrictExpandListener(this, position, holder))


            // Only the expanded row turns its arrow and shows the nested list; the progress bar is
            // hidden in both cases.
            if (expandedPosition == position) {
                holder.itemView.findViewById<ImageView>(R.id.image_drop).rotation = 180F
                holder.itemView.findViewById<RecyclerView>(R.id.rv_subCats).visibility = View.VISIBLE
                holder.itemView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.image_drop).rotation = 0F
                holder.itemView.findViewById<RecyclerView>(R.id.rv_subCats).visibility = View.GONE
                holder.itemView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }
        } catch (e: Exception) {
        }

    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): DistrictViewHolder {
        return DistrictViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.rv_mega_menu_sub_cats,
                p0,
                false
            )
        )
    }

    interface DistrictClickCallback {
        fun onSelected(area: Area, thana: Thana, divistionId: String)

    }
}
