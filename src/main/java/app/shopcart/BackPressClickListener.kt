package app.shopcart

import android.view.View

/**
 * BackPressClickListener - Delegates back button click to activity's onBackPressed
 */
class BackPressClickListener(private val fragment: ShopCartFragment) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // The activity is null once the fragment is detached, and the click is then ignored.
        val activity = fragment.activity
        activity?.onBackPressed()
    }
}
