/*
 * Each timer tick posts the shared scrollRunnable through the handler.
 */
package f.a.a.a.slider

import android.os.Handler
import java.util.TimerTask

class ScrollTimerTask(private val handler: Handler) : TimerTask() {
    override fun run() {
        handler.post(ImageSlider.scrollRunnable!!)
    }
}
