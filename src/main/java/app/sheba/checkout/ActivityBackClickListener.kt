/*
 * Forwards a click to the host activity's back press; throws if detached.
 */
package app.sheba.checkout

import android.view.View

class ActivityBackClickListener(private val fragment: ShebaCheckoutFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity!!.onBackPressed()
    }
}
