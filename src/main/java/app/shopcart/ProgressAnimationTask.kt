/*
 * Animates a ProgressBar's secondary progress from startProgress toward endProgress in steps of
 * 10, then sets the main progress to initialProgress. onPreExecute first places the secondary bar
 * at the start value. Each loop step then passes its value through onProgressUpdate, which writes
 * it to secondaryProgress.
 */
package app.shopcart

import android.os.AsyncTask
import android.widget.ProgressBar

class ProgressAnimationTask(
    private val progressBar: ProgressBar,
    private val startProgress: Int,
    private val endProgress: Int,
    private val reverse: Boolean,
    private val initialProgress: Int,
    ) : AsyncTask<String, Int, Any>() {

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        // Null entries are skipped, and only the first value is used.
        values[0]?.let { progressBar.secondaryProgress = it }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        progressBar.secondaryProgress = startProgress
    }

    override fun doInBackground(vararg params: String): Any? {
        // A zero initialProgress resets the main bar before the animation as well as after it.
        if (initialProgress == 0) {
            progressBar.progress = initialProgress
        }
        // Moves the secondary progress in steps of 10, one millisecond apart.
        if (reverse) {
            // With reverse set to true the loop counts up; for example, 0 to 30 gives 0, 10, 20,
            // 30. An end value below the start gives no steps.
            for (i in (startProgress..endProgress step 10)) {
                Thread.sleep(1)
                onProgressUpdate(i)
            }
        } else {
            // Otherwise the loop counts down and reports 5 below each step; for example, 100 down
            // to 70 gives 95, 85, 75, 65.
            for (i in (startProgress downTo endProgress step 10)) {
                Thread.sleep(1)
                onProgressUpdate(i - 5)
            }
        }
        progressBar.progress = initialProgress
        return null
    }

}
