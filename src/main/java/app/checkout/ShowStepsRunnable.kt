package app.checkout

import android.os.Handler
import com.belrirex.app.android.checkout.CheckoutActivity

internal class ShowStepsRunnable(private val activity: CheckoutActivity) : Runnable {
    override fun run() {
        activity.animateStepCompletion(
            3,
            activity.stepperProgress3,
            activity.stepperStep3,
            false
        )
        Handler().postDelayed({
            activity.animateStepCompletion(
                2,
                activity.stepperProgress2,
                activity.stepperStep2,
                false
            )
        }, 201)
    }
}
