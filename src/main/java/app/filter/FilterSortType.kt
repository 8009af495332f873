/*
 * Lists the sort and product-condition choices; SELECT means none is chosen.
 */
package app.filter

enum class FilterSortType {
    SELECT, PRICE_LOW_TO_HIGH, PRICE_HIGH_TO_LOW, NEW_PRODUCT, SECOND_HAND_PRODUCT
}
