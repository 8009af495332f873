/*
 * Applies one SearchSuggestion result to the SearchFragment's four sections: category, brand,
 * merchant and product. It hides the progress bar and gives the current search key to the merchant
 * adapter. Each section then either clears its adapter and hides its title, or swaps in the new
 * items and shows the title. Sections are cleared even when the new result has nothing for them,
 * so rows from the previous query never linger. T is unchecked, and the cast throws if the value
 * is not a SearchSuggestion.
 */
package app.search.result

import android.view.View
import androidx.lifecycle.Observer
import app.search.suggestion.SearchSuggestion

class SuggestionObserver <T>(private val owner: SearchFragment) : Observer<T> {

	override fun onChanged (suggestion: T) {
		suggestion as SearchSuggestion
		owner.progressBar.visibility = View.GONE
		// This must happen before the merchant adapter is notified, because every merchant row
		// binds this text.
		owner.merchantAdapter.searchText = owner.searchKey

		if (suggestion.categorySuggestion.isEmpty()) {
			// The list is cleared and the adapter notified before the title is hidden, so an empty
			// section shows neither stale rows nor a heading.
			owner.categoryAdapter.items.clear()
			owner.categoryAdapter.notifyDataSetChanged()
			owner.categoryTitle.visibility = View.GONE
		}
		else {
			owner.categoryTitle.visibility = View.VISIBLE
			// Clearing before addAll replaces the list instead of appending to it.
			// notifyDataSetChanged redraws every row, since no diff is computed.
			owner.categoryAdapter.items.clear()
			owner.categoryAdapter.items.addAll(suggestion.categorySuggestion)
			owner.categoryAdapter.notifyDataSetChanged()
		}

		if (suggestion.brandSuggestion.isEmpty()) {
			owner.brandAdapter.items.clear()
			owner.brandAdapter.notifyDataSetChanged()
			owner.brandTitle.visibility = View.GONE
		}
		else {
			owner.brandTitle.visibility = View.VISIBLE
			owner.brandAdapter.items.clear()
			owner.brandAdapter.items.addAll(suggestion.brandSuggestion)
			owner.brandAdapter.notifyDataSetChanged()
		}
		if (suggestion.merchantSuggestion.isEmpty()) {
			owner.merchantAdapter.items.clear()
			owner.merchantAdapter.notifyDataSetChanged()
			owner.shopTitle.visibility = View.GONE
		}
		else {
			owner.shopTitle.visibility = View.VISIBLE
			owner.merchantAdapter.items.clear()
			owner.merchantAdapter.items.addAll(suggestion.merchantSuggestion)
			owner.merchantAdapter.notifyDataSetChanged()
		}
		if (suggestion.productSuggestion.isEmpty()) {
			owner.productAdapter.items.clear()
			owner.productAdapter.notifyDataSetChanged()
			owner.productTitle.visibility = View.GONE
		}
		else {
			owner.productTitle.visibility = View.VISIBLE
			owner.productAdapter.items.clear()
			owner.productAdapter.items.addAll(suggestion.productSuggestion)
			owner.productAdapter.notifyDataSetChanged()
		}
	}
}
