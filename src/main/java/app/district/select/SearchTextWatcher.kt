/*
 * Restarts the search from page 1 whenever the box holds more than two characters, clearing
 * categoryId so the search runs against the general product list.
 */
package app.district.select

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val fragment: DistrictSelectFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Text of two characters or fewer leaves the current query and results unchanged.
        if (s.toString().length > 2) {
            fragment.run {
                searchQuery = s.toString()
                pageNumber = 1
                // With categoryId 0, loadPage sends the general list request.
                categoryId = 0
                loadPage(searchQuery, pageNumber)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
