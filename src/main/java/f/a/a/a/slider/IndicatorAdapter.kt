/*
 * Draws one dot per slide, white at selectedPosition and gray elsewhere. The owner updates
 * selectedPosition and refreshes the list to move the highlight.
 */
package f.a.a.a.slider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R

class IndicatorAdapter(private val context: Context, count: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set once from the constructor; with 0, as ImageSlider passes for a single image, no dots
     * appear.
     */
    private var count = count
    /**
     * Starts at 0, so the first dot is white before any page change arrives.
     */
    var selectedPosition = 0
    inner class IndicatorViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
        val indicator: ImageView = viewHolder.findViewById(R.id.slidingImage)
    }
    override fun getItemCount() = count
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // find out Selected item eta basd kore drawable apply kora
        when (selectedPosition) {
            // Each bind sets the drawable explicitly, so a recycled holder never keeps an earlier
            // dot's color.
            position -> (holder as IndicatorViewHolder).indicator.setImageResource(R.drawable.bg_circle_solid_white)
            else -> (holder as IndicatorViewHolder).indicator.setImageResource(R.drawable.bg_circle_solid_gray)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IndicatorViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_slider_indicator,
                parent,
                false
            )
        )
    }
}
