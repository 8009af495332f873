/*
 * Callback that ignores its argument and finishes checkout through closeWithAction(1).
 */
package app.checkout

class ResetCheckoutLambda(private val parent : CheckoutStepTwoFragment) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        parent.closeWithAction(1)
    }
}
