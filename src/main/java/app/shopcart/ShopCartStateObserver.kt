/*
 * Applies cart ViewState changes to a ShopCartFragment's views. Messages become toasts, progress
 * of type 0 shows or hides the first shimmer, and an error shows the third layout in place of the
 * section layout.
 */
package app.shopcart

import android.view.View
import androidx.lifecycle.Observer
import app.analytics.ViewState
import app.data.RetrofitSingleton

class ShopCartStateObserver(private val fragment: ShopCartFragment) : Observer<ViewState?> {
    override fun onChanged(viewState: ViewState?) {
        if (viewState is ViewState.ShowMessage) {
            RetrofitSingleton.showToast(
                fragment.requireContext(),
                (viewState).message
            )
        } else if (viewState is ViewState.ProgressState) {
            val (isShow, type) = viewState as ViewState.ProgressState
            // Progress of any other type, and Idle or null states, change no view.
            if (type == 0) {
                // The ?. calls skip these steps whenever binding is null.
                if (isShow) {
                    fragment.binding?.firstShimmerLayout?.visibility = View.VISIBLE
                    fragment.binding?.firstShimmerLayout?.startShimmer()
                } else {
                    fragment.binding?.firstShimmerLayout?.visibility = View.GONE
                    fragment.binding?.firstShimmerLayout?.stopShimmer()
                }
            }
        } else if (viewState is ViewState.ErrorViewState) {
            fragment.binding?.thirdLayout?.visibility = View.VISIBLE
            fragment.binding?.sectionLayout?.visibility = View.GONE
            fragment.binding?.sectionLayout?.visibility = View.GONE
        }
    }
}
