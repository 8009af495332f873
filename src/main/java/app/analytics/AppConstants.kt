/*
 * Holds a fixed list of grid span counts in a shared singleton.
 */
package app.analytics

object AppConstants {
    val spanCounts: List<Int> = listOf(1, 2, 3, 4, 6)
}
