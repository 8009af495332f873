package app.chat.shopping

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Keep the parent from taking over move gestures made inside the list
        if (e.action == MotionEvent.ACTION_MOVE) {
            rv.parent.requestDisallowInterceptTouchEvent(true)
        }

        // Returning false leaves every event to the list, so scrolling and item taps still work.
        return false
    }

    /**
     * Never reached, since interception is never claimed.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
