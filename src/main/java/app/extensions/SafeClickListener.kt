/*
 * Click listener that drops clicks arriving within interval milliseconds of the last accepted one;
 * each call keeps its own lastClickTime.
 */
package app.extensions

import android.os.SystemClock
import android.view.View

fun View.setOnSafeClickListener(interval: Long = 1000L, onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        onSafeClick(it)
    }
}
