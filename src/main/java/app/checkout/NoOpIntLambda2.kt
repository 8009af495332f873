/*
 * Int callback that discards its argument and does nothing when called.
 */
package app.checkout

object NoOpIntLambda2 : (Int) -> Unit {
    override fun invoke(p0: Int) {

    }
}
