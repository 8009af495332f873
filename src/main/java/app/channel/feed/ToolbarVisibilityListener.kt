/*
 * Shows the toolbar's profile image and follow button only when the app bar is fully collapsed. It
 * hides them when the bar is fully expanded.
 */
package app.channel.feed

import android.view.View
import app.analytics.AppBarStateListener
import app.analytics.AppBarStateListener.AppBarState
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.google.android.material.appbar.AppBarLayout

internal class ToolbarVisibilityListener(
    private val activity: ChannelHostActivity
) : AppBarStateListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState?) {
        // Any other state, including null, leaves both views as they were, so they keep their last
        // visibility until the bar fully expands or collapses.
        when (state) {
            AppBarState.EXPANDED -> {
                activity.binding.profileImageToolbar.visibility = View.GONE
                activity.binding.followToolbarBtn.visibility = View.GONE
            }
            AppBarState.COLLAPSED -> {
                activity.binding.profileImageToolbar.visibility = View.VISIBLE
                activity.binding.followToolbarBtn.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
