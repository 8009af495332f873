/*
 * Makes the owner's recycler view visible. A null binding or list throws.
 */
package app.chat.shopping

import android.view.View

class ShowRecyclerAction(
    private val owner: VideoFragment,
) : () -> Unit {
    override fun invoke() {
        owner.binding?.recyclerView!!.visibility = View.VISIBLE
    }
}
