package app.shopcart

import app.cart.CartDataListModel
import java.util.Comparator

/**
 * ProfileIdComparator - Comparator for sorting cart items by profile ID
 */
class ProfileIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val cartDataListModel1 = o1 as CartDataListModel
        val cartDataListModel2 = o2 as CartDataListModel
        // The order is ascending by profileId, with nulls first. A non-CartDataListModel element
        // throws ClassCastException.
        return compareValues(cartDataListModel1.profileId, cartDataListModel2.profileId)
    }
}
