package app.home.adapter2

import android.view.View
import app.brivatro.BrivaTroAdapter2

class ItemActionListener(
    private val owner: HomeAdapter,
    private val holder: BrivaTroViewHolder
) : BrivaTroAdapter2.OnItemClickListener {

    override fun onItemClick(adapterPosition: Int, view: View?, actionType: Int) {
        if (owner.brivaTroListener != null) {
            if (actionType == 0) {
                owner.brivaTroListener?.onBrivaTroClick(view!!, adapterPosition, holder.adapterPosition)
            } else {
                owner.brivaTroListener?.onBrivaTroAction(view!!, adapterPosition)
            }
        }
    }
}
