package app.shopcart

import android.view.View

/**
 * ImageClickListener - Delegates image click to icon image
 */
class ImageClickListener(private val fragment: ShopCartFragment) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // This forwards to iconImage's own click listener and does nothing if the binding is null.
        fragment.binding?.iconImage?.performClick()
    }
}
