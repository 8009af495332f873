/*
 * Drives the fragment's recording state from a countdown: each tick adds 1000 ms and sets step 1,
 * and finishing resets it to 4000 ms, step 0, and shows the media buttons.
 */
package app.chat2

import android.os.CountDownTimer

class ChatCountdownTimer(private val fragment: ChatFragment, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.recordMillisLeft += 1000L
        fragment.recordStep = 1
    }

    override fun onFinish() {
        fragment.recordMillisLeft = 4000L
        fragment.recordStep = 0
        fragment.showMediaButtons()
    }
}
