/*
 * Applies the choice from FilterFragment2 to AllClassifiedFragment. It stores brandId and sellerId
 * and turns the sort type into sizeId or colorId plus a label. It then shows that label as the
 * filter tag, reloads products and closes the HomeActivity drawer.
 */
package app.classified

import android.view.View
import app.analytics.PriceFormatter
import app.filter.FilterFragment2
import app.filter.FilterSortType
import com.belrirex.app.android.home.HomeActivity

/**
 * Applies the chosen sort and price filter to the classified list and shows the filter tag.
 */
internal class FilterSelectedListener(
    private val host: AllClassifiedFragment
) : FilterFragment2.FilterListener {

    override fun onFilterChanged(filterType: FilterSortType, brandId: Int, sellerId: Int) {
        host.brandId = brandId
        host.sellerId = sellerId

        // Each branch sets only one of sizeId and colorId, so the other keeps its earlier value.
        // Any other sort type gives an empty label and changes neither.
        val filterTypeName: String = when (filterType) {
            FilterSortType.PRICE_LOW_TO_HIGH -> {
                host.sizeId = 2
                "দাম (কম > বেশি)"
            }
            FilterSortType.PRICE_HIGH_TO_LOW -> {
                host.sizeId = 1
                "দাম (বেশি > কম)"
            }
            FilterSortType.NEW_PRODUCT -> {
                host.colorId = 2
                "নতুন প্রোডাক্ট"
            }
            FilterSortType.SECOND_HAND_PRODUCT -> {
                host.colorId = 1
                "ব্যবহৃত প্রোডাক্ট"
            }
            else -> ""
        }

        var filterName = filterTypeName
        // A nonzero brandId or sellerId appends both values, formatted by PriceFormatter, as a
        // range in parentheses. For example, 500 and 2000 add (formatted 500-formatted 2000) after
        // the label.
        if (host.brandId != 0 || host.sellerId != 0) {
            val priceTag = "(" +
                PriceFormatter.format(host.brandId, false) +
                "-" +
                PriceFormatter.format(host.sellerId, false) +
                ")"
            filterName += priceTag
        }

        host.filterTagCard.visibility = View.VISIBLE
        host.filterTagTV.text = filterName
        host.filterTaglayout.visibility = View.VISIBLE
        host.loadProducts()

        val activity = host.activity
        // The cast throws ClassCastException if the host sits in a different activity.
        if (activity != null) {
            (activity as HomeActivity).closeDrawer()
        }
    }
}
