/*
 * Turns AppBarLayout offset callbacks into three states and calls the subclass hook only when the
 * state differs from the last one. An offset of zero means expanded, an absolute offset at or past
 * the total scroll range means collapsed, and anything between means idle.
 */
package app.analytics

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

// AppBarLayout Listener Class
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {
    var currentState: AppBarState? = AppBarState.IDLE
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val newState: AppBarState
        newState =
            if (offset == 0) {
                AppBarState.EXPANDED
            } else if (abs(offset) >= appBarLayout.totalScrollRange) {
                AppBarState.COLLAPSED
            } else {
                AppBarState.IDLE
            }
        if (newState != currentState) {
            onStateChanged(appBarLayout, newState)
            // Stored after the hook runs, so during the callback currentState still holds the
            // previous state.
            currentState = newState
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarState?)

    enum class AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

}
