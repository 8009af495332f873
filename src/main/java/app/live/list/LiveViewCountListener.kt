/*
 * Receives updates for one live item's view node and shows its child count on the live card it was
 * created for.
 */
package app.live.list

import app.analytics.PriceFormatter
import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class LiveViewCountListener(private val holder: LiveListAdapter.LiveViewHolder) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
       if (snapshot.exists()) {
           Timber.d("initLiveCount $snapshot")
           // The count is the number of children under the node, not a stored number.
           val viewCount = snapshot.childrenCount
           var countT = "" + viewCount
           // From 1000 up the count is shown in thousands, so 1500 becomes formatDecimal(1.5)
           // followed by "k"; a count of zero hides the label.
           if (viewCount >= 1000) {
               countT = "" + PriceFormatter.formatDecimal(viewCount / 1000F) + "k"
           }
           if (viewCount > 0) {
               holder.binding.viewCount.visibility = View.VISIBLE
               holder.binding.viewCount.text = PriceFormatter.format(countT)
           } else {
               holder.binding.viewCount.visibility = View.GONE
           }
       }
    }

    override fun onCancelled(error: DatabaseError) {
        Timber.d(error.message)
    }
}
