package bangla_meds.checkout_listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.bangla_meds.check_out.BMCheckOutFragment

class ArrowVisibilityScrollListener(private val fragment: BMCheckOutFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (fragment.paymentTypeCount > 3) {
            if (layoutManager.findFirstVisibleItemPosition() < 1) {
                fragment.ivArrowLeft.visibility = View.INVISIBLE
                fragment.ivArrowRight.visibility = View.VISIBLE
            } else {
                fragment.ivArrowLeft.visibility = View.VISIBLE
                fragment.ivArrowRight.visibility = View.INVISIBLE
            }
        }
    }
}
