/*
 * Relays clicks from a nested row adapter to the home adapter's brivaTroListener and adds the
 * outer row's position as read at click time.
 */
package app.home.adapter2

import android.view.View
import app.brivatro.BrivaTroAdapter2

class ItemActionListener(
    private val owner: HomeAdapter,
    private val holder: HomeAdapter.BrivaTroViewHolder
) : BrivaTroAdapter2.OnItemClickListener {

    override fun onItemClick(adapterPosition: Int, view: View?, actionType: Int) {
        if (owner.brivaTroListener != null) {
            // Action type 0 is an item click carrying both positions, and any other value is a
            // "more" click with the outer position only.
            if (actionType == 0) {
                owner.brivaTroListener?.onBrivaTroItemClick(view, holder.adapterPosition, adapterPosition)
            } else {
                owner.brivaTroListener?.onBrivaTroMoreClick(view, holder.adapterPosition)
            }
        }
    }
}
