/*
 * Passes every touch event on the view to the gesture detector, then returns false so the view's
 * own touch handling still runs.
 */
package app.dealdetails

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        detector.onTouchEvent(motionEvent)
        return false
    }
}
