/*
 * Opens the navigation drawer of the fragment's host activity, cast to HomeActivity, and ignores
 * the click when the fragment has no activity.
 */
package app.category.selection

import android.view.View
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.home.HomeActivity

class HomeNavigationClickListener(private val fragment: NewCategoryWiseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.activity != null) {
            val homeActivity = fragment.activity as HomeActivity?
            homeActivity!!.openDrawer()
        }
    }
}
