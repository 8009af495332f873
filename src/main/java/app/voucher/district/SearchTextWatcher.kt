package app.voucher.district

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(private val fragment: DistrictSelectFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val query = s.toString().trim()
        fragment.suggestions.clear()
        if (query.isNotEmpty()) {
            fragment.districts.filterTo(fragment.suggestions) { it.districtBng.contains(query, ignoreCase = true) }
        }
        fragment.districtSuggestAdapter.notifyDataSetChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
