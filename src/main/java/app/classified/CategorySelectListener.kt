/*
 * Receives the picked category or search key from ClassifiedCategoryFragment and writes the ids
 * and key into AllClassifiedFragment. It then updates the visible filter tags, logs an analytics
 * event and reloads the list from scratch.
 */
package app.classified

import android.view.View
import app.analytics.AnalyticsTracker

/**
 * Category picker listener that updates classified filters and tracking labels.
 */
internal class CategorySelectListener(
    private val host: AllClassifiedFragment
) : ClassifiedCategoryFragment.CategorySelectListener {

    override fun onCategorySelected(
        categoryId: Int,
        subcatId: Int,
        sub2catId: Int,
        catName: String,
        subCatName: String,
        subSubCatName: String,
        searchKey1: String
    ) {
        host.categoryId = categoryId
        host.subCategoryId = subcatId
        host.subSubCategoryId = sub2catId
        host.routingName = ""
        host.searchKey = searchKey1
        // A searchKey1 of "0" means a category was picked. Any other value is a search key: it
        // goes into the search tag, and the category tag is hidden.
        if (searchKey1 == "0") {
            if (subCatName.length > 0) {
                host.categorySearch.text = subCatName
                host.filterCatTagTV.text = subCatName
                host.filterCatTagCard.visibility = View.VISIBLE
                host.filterTaglayout.visibility = View.VISIBLE
                // For catName A and subCatName B the event is Classified_category_A>B. Without a
                // subcategory it is Classified_category_A.
                AnalyticsTracker.logEvent(host.requireContext(), "Classified_category_$catName>$subCatName")
            } else {
                host.categorySearch.text = catName
                host.filterCatTagTV.text = catName
                host.filterCatTagCard.visibility = View.VISIBLE
                host.filterTaglayout.visibility = View.VISIBLE
                AnalyticsTracker.logEvent(host.requireContext(), "Classified_category_$catName")
            }
        } else {
            host.filterTagTV.text = host.searchKey
            host.filterTagCard.visibility = View.VISIBLE
            host.filterTaglayout.visibility = View.VISIBLE
            host.filterCatTagCard.visibility = View.GONE
            AnalyticsTracker.logEvent(host.requireContext(), "Classified_search_key_${host.searchKey}")
        }
        host.toolbarTV.text = "ক্লাসিফাইড"
        // The list is emptied and the adapter is told before loadProducts, so the page that
        // AllClassifiedCallback appends starts at index 0.
        host.classifiedList.clear()
        host.classifiedAdapter.notifyDataSetChanged()
        host.loadProducts()
    }
}
