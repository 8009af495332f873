/*
 * Int callback that ignores its argument; invoking it has no effect.
 */
package app.checkout

object LogIntLambda : (Int) -> Unit {
    override fun invoke(p0: Int) {
    }
}
