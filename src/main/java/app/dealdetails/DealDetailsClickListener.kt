/*
 * Click handler that sends every tap on its view to the fragment's openCart.
 */
package app.dealdetails

import android.view.View

class DealDetailsClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.openCart()
    }
}
