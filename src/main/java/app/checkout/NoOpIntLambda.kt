/*
 * Provides a shared `(Int) -> Unit` function object that ignores its argument.
 */
package app.checkout

object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(ignore: Int) {

    }
}
