/*
 * Opens the Mega_menu_main fragment over the home screen when the all-categories item is clicked,
 * then logs an AllCategory analytics event.
 */
package app.home.adapter2

import android.view.View
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.mega_menu.Mega_menu_main

class AllCategoryClickListener(
    private val owner: HomeAdapter,
    private val holder: HomeAdapter.CategoryViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {

        // The holder's view context is cast to HomeActivity, so this listener is only usable on
        // views inflated inside that activity.
        val act = holder.itemView.context as HomeActivity

        val mFragmentManager = act.supportFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        val mFragment = Mega_menu_main()
        // The fragment is added rather than replaced, and it goes on the back stack under the same
        // tag, so Back pops the menu and shows the home content beneath.
        mFragmentTransaction.add(R.id.containerHome, mFragment, "CategorySelectionFragment")
        mFragmentTransaction.addToBackStack("CategorySelectionFragment")
        mFragmentTransaction.commit()
        AnalyticsTracker.logEvent(owner.mContext, "AllCategory")
    }
}
