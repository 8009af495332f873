/*
 * Back button that unwinds the fragment back stack to the partner screen.
 */
package app.sheba.checkout

import android.view.View
import app.sheba.partner.ShebaPartnerFragment

class PopBackStackClickListener(private val fragment: ShebaCheckoutFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        backFragment()
    }

    // Pops entries until the partner screen is on top, never the first entry
    private fun backFragment() {
        val manager = fragment.fragmentManager!!
        // popBackStack is queued rather than run at once, so entries are read by index from the
        // count taken here. With four entries and the partner name at index 1, entries 3 and 2 are
        // popped.
        var i = manager.backStackEntryCount - 1
        while (i >= 1) {
            val name = manager.getBackStackEntryAt(i).name
            // Every entry checked must have a name, or this throws.
            if (name!!.contains(ShebaPartnerFragment::class.java.name)) {
                return
            }
            manager.popBackStack()
            i--
        }
    }
}
