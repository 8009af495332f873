/*
 * Each click moves the fragment's defaultLayout from 1 to 2 to 3 and back to 1. Every step
 * rebuilds the layout manager and swaps the toggle icon. The adapter is then reattached and the
 * list scrolls back to lastVisiblePosition.
 */
package app.category.selection

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment

class LayoutToggleClickListener(private val fragment: NewCategoryWiseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any value other than 1 or 2 falls to the else branch and resets the cycle to 1.
        if (fragment.defaultLayout == 1) {
            fragment.defaultLayout = 2
            fragment.setupLayoutManager()
            fragment.mLayoutImage!!.setImageResource(R.drawable.layouttwo)
        } else if (fragment.defaultLayout == 2) {
            fragment.defaultLayout = 3
            fragment.setupLayoutManager()
            fragment.mLayoutImage!!.setImageResource(R.drawable.layoutthree)
        } else {
            fragment.defaultLayout = 1
            fragment.setupLayoutManager()
            fragment.mLayoutImage!!.setImageResource(R.drawable.layout)
            fragment.defaultLayout = 1
        }
        fragment.mRecyclerView!!.adapter = fragment.productAdapter

        // Restore scroll position
        fragment.linearLayoutManager = fragment.mRecyclerView!!.layoutManager as GridLayoutManager?
        fragment.linearLayoutManager!!.scrollToPositionWithOffset(fragment.lastVisiblePosition, fragment.listOfNewCate!!.size)
    }
}
