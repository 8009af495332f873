/*
 * Runs the step-completion animation for step 3 with the activity's third stepper progress and
 * step views.
 */
package app.checkout

import com.belrirex.app.android.checkout.CheckoutActivity

internal class ShowStep3Runnable(private val activity: CheckoutActivity) : Runnable {
    override fun run() {
        CheckoutActivity.animateStepCompletion(activity, 3, activity.stepperProgress3, activity.stepperStep3, false, 0, 0x10)
    }
}
