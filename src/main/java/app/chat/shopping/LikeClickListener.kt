package app.chat.shopping

import android.view.View
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.R

/**
 * Toggles the like state of the live show on click.
 */
internal class LikeClickListener(private val pager: AgentChatFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        if (pager.liked) {
            // if already liked, show unlike effect
            pager.binding?.likeShadow?.setAnimation(R.raw.unlike_video_shadow_animation)
            // Unliking changes only the local flag; no server write happens on this path.
            pager.liked = false
        } else {
            // else show like effect and send like status to server
            pager.binding?.likeShadow?.setAnimation(R.raw.like_video_shadow_animation)
            pager.liked = true
            // Writes true under this user's id, so repeated likes overwrite one entry instead of
            // adding new ones.
            pager.sessionManager.userId.toString().let { userID ->
                pager.liveShowLikeRef.child(userID).setValue(true)
            }
            // also add additional heart shape lottie view and play animation
            pager.binding?.heartView?.setAnimation(
                R.raw.heart
            )
            pager.binding?.heartView?.playAnimation()
        }
        // Runs on both paths, after the like or unlike animation is chosen.
        pager.binding?.likeShadow?.playAnimation()
        // Logged for likes and unlikes alike.
        AnalyticsTracker.logEvent(pager.requireContext(), "Live_Like")
    }
}
