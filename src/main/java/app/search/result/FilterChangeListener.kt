/*
 * Applies a price range picked in the filter panel to the results screen. It stores the bounds on
 * the fragment, restarts the search from offset 0 with them, shows the range on the chip and
 * closes the drawer.
 */
package app.search.result

import android.view.View
import app.analytics.PriceFormatter
import app.filter.FilterFragment2
import app.filter.FilterSortType
import com.belrirex.app.android.home.HomeActivity

class FilterChangeListener(private val fragment: SearchResultFragment) :
    FilterFragment2.FilterListener {

    override fun onFilterChanged(filterType: FilterSortType, minPrice: Int, maxPrice: Int) {
        val maxP = PriceFormatter.format(maxPrice, false)
        val minP = PriceFormatter.format(minPrice, false)
        fragment.minPrice = minPrice
        fragment.maxPrice = maxPrice
        // Offset 0 restarts paging with the new bounds.
        fragment.searchViewModel.searchProducts(
            fragment.searchKey,
            0, fragment.minPrice, fragment.maxPrice
        )

        // Tapping the now-visible chip in the fragment clears it and restores the default bounds.
        fragment.binding!!.chipsGroup.visibility = View.VISIBLE
        val chipText = "৳$minP - ৳$maxP"
        fragment.binding!!.searchKey.text = chipText
        (fragment.activity as HomeActivity).closeDrawer()
    }
}
