/*
 * Holds one price range as a minimum and a maximum, both defaulting to zero.
 */
package app.filter

data class PriceRangeModel(val minPrice: Int = 0, val maxPrice: Int = 0)
