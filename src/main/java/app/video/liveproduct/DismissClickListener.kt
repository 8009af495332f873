package app.video.liveproduct

import android.view.View
import u.b.c.h

class DismissClickListener(private val dialog: h) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
