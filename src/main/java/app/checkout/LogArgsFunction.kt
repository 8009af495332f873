/*
 * Accepts a position as an (Int) -> Unit callback and does nothing with it.
 */
package app.checkout

internal object LogArgsFunction : Function1<Int, Unit>  {
    override fun invoke(position: Int) {}
}
