/*
 * After an ObjectAnimator runs on a ProgressBar, copies its progress into secondaryProgress; other
 * animators or targets are ignored.
 */
package app.checkout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.widget.ProgressBar

internal class ProgressAnimatorListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val progressBar = (animation as? ObjectAnimator)?.target as? ProgressBar ?: return
        progressBar.secondaryProgress = progressBar.progress
    }
}
