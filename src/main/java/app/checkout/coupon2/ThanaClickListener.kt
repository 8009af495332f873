/*
 * Reports the tapped thana, read from the adapter's current list, with a new empty Area and the
 * district name.
 */
package app.checkout.coupon2

import android.view.View
import app.remote.model.Area

class ThanaClickListener(val adapter: ThanaAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        adapter.thanaOrAreaClick.onLocationSelected(Area(),adapter.thanaList[position],adapter.distName)
    }

}
