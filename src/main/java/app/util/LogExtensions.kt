package app.util

import android.os.SystemClock
import android.util.Log
import android.view.View

private const val LOG_TAG = "BelriRex"

fun String.logd() {
    Log.d(LOG_TAG, this)
}

fun String.logD() {
    Log.d(LOG_TAG, this)
}

fun String.logResponse() {
    Log.d("$LOG_TAG-response", this)
}

fun logData(message: String) {
    Log.d(LOG_TAG, message)
}

/** Click listener that ignores the taps that follow a handled one within a second. */
fun View.OnOnce(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 1000L) {
            lastClickTime = now
            action(view)
        }
    }
}
