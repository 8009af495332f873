/*
 * Reads the recharge amount limits from a Firebase value event and applies them to the fragment:
 * it shows the suggestion list, stops and hides the shimmer, and stores the limits as minAmount
 * and maxAmount.
 */
package app.recharge

import android.view.View
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class BalanceCallback(private val fragment:BalanceRechargeFragment):ValueEventListener {

    /**
     * A cancelled read only stops the shimmer; it stays visible and no limits are set.
     */
    override fun onCancelled(p0: DatabaseError) {
        fragment.suggestionShimmer.stopShimmer()
    }

    override fun onDataChange(p0: DataSnapshot) {
        if (p0.exists()) {
            fragment.suggestionList.visibility= View.VISIBLE
            fragment.suggestionShimmer.stopShimmer()
            fragment.suggestionShimmer.visibility=View.GONE
            fragment.rechargeCallback = p0.getValue(RechargeAmountLimit::class.java)
            fragment.balanceSuggestAdapter
            // Both bounds use the normal limits, and a snapshot that maps to null makes the
            // trailing !! throw.
            fragment.minAmount = (if (fragment.rechargeCallback != null) fragment.rechargeCallback!!.lowerLimitNormal else null)!!
            fragment.maxAmount = (if (fragment.rechargeCallback != null) fragment.rechargeCallback!!.upperLimitNormal else null)!!
            val displayList = ArrayList<String>()
            for (i in listOf(*fragment.rechargeCallback!!.balanceSuggestions))
                displayList.add(i)
        }
    }

}
