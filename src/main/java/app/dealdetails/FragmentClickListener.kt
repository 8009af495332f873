/*
 * Forwards any click on the attached view to the fragment's handleFragmentClick.
 */
package app.dealdetails

import android.view.View

class FragmentClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.handleFragmentClick()
    }
}
