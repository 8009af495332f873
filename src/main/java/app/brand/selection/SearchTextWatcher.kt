/*
 * Debounces typing in the brand search box: each text change cancels the fragment's pending search
 * and schedules a new one 500 ms later, so only a pause in typing reloads the list from offset 0
 * with the current text.
 */
package app.brand.selection

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: BrandSelectionFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op
    }

    override fun afterTextChanged(s: Editable?) {
        // Remove any previous search runnable
        fragment.pendingSearch?.let { fragment.handler.removeCallbacks(it) }

        // Debounce search by 500ms
        val searchRunnable = Runnable {
            // s is read when the runnable runs, so the query is the text at that moment.
            fragment.loadBrands(0, 20, s.toString())
        }
        fragment.pendingSearch = searchRunnable
        fragment.handler.postDelayed(searchRunnable, 500)
    }
}
