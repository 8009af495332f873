package app.recharge

import android.view.View

// Click listener that does nothing
class EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}

    companion object {

        @JvmField
        val instance = EmptyClickListener()
    }
}
