package f.a.a.a.c.a.livecart

import android.view.View
import u.b.c.h

class DismissClickListener(val dialog: h) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.dialog.dismiss()
    }

}
