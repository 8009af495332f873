/*
 * On click, opens a search screen over the deal screen in the home container, with the new search
 * fragment's autoStartVoice flag set to true.
 */
package app.dealdetails

import android.view.View
import app.search.result.SearchFragment
import com.belrirex.app.android.R

class OpenSearchClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The activity check comes first, so requireActivity below does not throw on a detached
        // fragment.
        if (fragment.activity != null) {
            val searchFrag = SearchFragment()
            searchFrag.autoStartVoice = true
            val searchFragTag = SearchFragment::class.java.name
            // The search fragment is added with a back stack entry, so back returns to the deal
            // details.
            fragment.requireActivity().supportFragmentManager
                .beginTransaction()
                .add(R.id.containerHome, searchFrag, searchFragTag)
                .addToBackStack(searchFragTag)
                .commit()
        }
    }
}
