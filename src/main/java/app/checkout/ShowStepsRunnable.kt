/*
 * Animates step 3 at once and step 2 about 201 ms later, so the two stepper marks change one after
 * the other.
 */
package app.checkout

import android.os.Handler
import com.belrirex.app.android.checkout.CheckoutActivity

internal class ShowStepsRunnable(private val activity: CheckoutActivity) : Runnable {
    override fun run() {
        CheckoutActivity.animateStepCompletion(activity, 3, activity.stepperProgress3, activity.stepperStep3, false, 0, 0x10)
        // Handler() binds to the calling thread's Looper, so run must be called on a thread that
        // has one, such as the main thread.
        Handler().postDelayed({
            CheckoutActivity.animateStepCompletion(activity, 2, activity.stepperProgress2, activity.stepperStep2, false, 0, 0x10)
        }, 201)
    }
}
