/*
 * Wraps a View callback as a function-type class, forwarding each invoke.
 */
package app.analytics

import android.view.View

class ViewClickLambda(private val handler: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.invoke(view)
    }
}
