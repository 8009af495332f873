/*
 * Opens the category menu screen when the all-categories control is tapped. It adds a
 * Mega_menu_main fragment over the home container and logs an "AllCategory" analytics event.
 */
package app.home.adapter2

import android.view.View
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.mega_menu.Mega_menu_main
import app.analytics.AnalyticsTracker

internal class CategoryMenuClickListener(
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.SubCategoryViewHolder
) : View.OnClickListener {

    override fun onClick(v2: View) {
        // The cast requires the holder's view to live in a HomeActivity; any other context throws
        // ClassCastException.
        val activity = holder.itemView.context as HomeActivity
        val fmTransaction = activity.supportFragmentManager
        val transaction = fmTransaction.beginTransaction()
        // Using add rather than replace keeps the home fragment underneath, and the back-stack
        // entry lets Back pop the menu to return to it.
        transaction.add(
            R.id.containerHome,
            Mega_menu_main(),
            "CategorySelectionFragment"
        )
        transaction.addToBackStack("CategorySelectionFragment")
        transaction.commit()
        AnalyticsTracker.logEvent(adapter.mContext, "AllCategory")
    }
}
