package app.classified

import android.view.View
import androidx.fragment.app.Fragment

class DealUploadFragment : Fragment() {

    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
}
