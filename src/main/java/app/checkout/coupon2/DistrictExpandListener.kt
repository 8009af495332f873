/*
 * Handles a tap on a district row in one of three ways: it collapses the row if that row is the
 * expanded one, hides a sub-list that is already visible, or otherwise starts a network fetch of
 * the district's children. The adapter's shared loading flag and expandedPosition carry state
 * between rows. While loading is set, a tap on any row only shows a short toast. The fetch result
 * goes to DistrictResponseCallback along with this row's arrow and spinner views.
 */
package app.checkout.coupon2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.data.RetrofitSingleton
import app.network.api.DistrictApi2
import com.belrirex.app.android.R

class DistrictExpandListener(private val owner: DistrictAdapter,private val position: Int,private val holder: DistrictAdapter.DistrictViewHolder): View.OnClickListener  {
    override fun onClick(view: View?) {
        if (!owner.loading) {
            // Tapping the expanded row clears expandedPosition to -1 and rebinds that row, with no
            // network call.
            if (owner.expandedPosition == position) {
                owner.expandedPosition = -1
                owner.notifyItemChanged(position)
            } else {
                if (holder.itemView.findViewById<RecyclerView>(R.id.rv_subCats).visibility == View.VISIBLE) {
                    holder.itemView.findViewById<RecyclerView>(R.id.rv_subCats).visibility =
                        View.GONE
                } else {
                    // Loading and expandedPosition are set before the request is sent, so further
                    // taps are refused while it runs.
                    owner.loading = true
                    owner.expandedPosition = position
                    holder.itemView.findViewById<ImageView>(R.id.image_drop).visibility =
                        View.GONE
                    holder.itemView.findViewById<ProgressBar>(R.id.progress).visibility =
                        View.VISIBLE
                    val context: Context = holder.itemView.context
                    val image:
                            ImageView = holder.itemView
                        .findViewById(R.id.image_drop)
                    val loading:
                            ProgressBar = holder.itemView
                        .findViewById(R.id.progress)
                    RetrofitSingleton.getRetrofit(context, "apiBase").create(
                        DistrictApi2::class.java).getDistrictsByParent(
                        owner.fullDistrictList[position].districtId
                    ).enqueue(
                        DistrictResponseCallback( owner,position, image, loading))
                }
            }
        } else {
            Toast.makeText(view!!.context, "অপেক্ষা করুন", Toast.LENGTH_SHORT).show()
        }
    }

}
