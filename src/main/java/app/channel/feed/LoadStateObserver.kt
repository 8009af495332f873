/*
 * Mirrors view model load state on the channel screen. A ProgressState shows or hides the progress
 * bar, a ShowMessage state appears as a toast, and any other ViewState is ignored.
 */
package app.channel.feed

import android.view.View
import androidx.lifecycle.Observer
import app.analytics.ViewState
import app.util.showToast
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity

internal class LoadStateObserver(
    private val activity: ChannelHostActivity
) : Observer<ViewState> {
    override fun onChanged(state: ViewState) {
        when (state) {
            is ViewState.ProgressState -> {
                if (state.isShow) {
                    activity.binding.progressBar.visibility = View.VISIBLE
                } else {
                    // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                    activity.binding.progressBar.visibility = View.GONE
                }
            }
            is ViewState.ShowMessage -> {
                activity.showToast(state.message)
            }
            else -> {}
        }
    }
}
