/*
 * Forwards a category item click, with its view and position, to the home adapter's sheebaListener
 * when one is set.
 */
package app.home.adapter2

import android.view.View
import app.home.adapter.ShebaCategoryAdapter

class ViewClickListener(
    private val owner: HomeAdapter
) : ShebaCategoryAdapter.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        owner.sheebaListener?.onShebaItemClick(view, position)
    }
}
