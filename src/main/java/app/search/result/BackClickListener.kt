/*
 * Opens the HomeActivity drawer on click, which requires the fragment's activity to be a
 * HomeActivity.
 */
package app.search.result

import android.view.View
import com.belrirex.app.android.home.HomeActivity

class BackClickListener(private val fragment: SearchResultFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as HomeActivity).openDrawer()
    }

}
