/*
 * Ignores its Long argument and shows an alert with a fixed message and ResetCheckoutLambda as its
 * callback. The dismiss listener is attached before show, so closing the alert also calls
 * closeWithAction(1).
 */
package app.checkout

import app.data.RetrofitSingleton

class ShowCheckoutDialogLambda(private  val parent: CheckoutStepTwoFragment) : (Long) -> Unit {
    override fun invoke(p0: Long) {

        val dialog = RetrofitSingleton.showAlert(
            parent, null,
            "\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf \u0995\u09be\u09b0\u09cd\u099f\u09c7 \u09af\u09cb\u0997 \u09b9\u09df\u09c7\u099b\u09c7",
            false, null, null,

            ResetCheckoutLambda(parent),

        )
        dialog.setOnDismissListener(DialogDismissListener(parent))
        dialog.show()

    }
}
