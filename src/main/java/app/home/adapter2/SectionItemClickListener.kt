/*
 * Turns a tap on a top-feature item into a privacyListener call on the home adapter, always
 * passing true as the third argument.
 */
package app.home.adapter2

import android.view.View
import app.home.adapter.HomeTopFeaturesAdapter

class SectionItemClickListener(
    private val owner: HomeAdapter) : HomeTopFeaturesAdapter.OnFeatureClickListener {

    override fun onItemClick(view: View, position: Int) {
        owner.privacyListener?.onPrivacyClick(view, position, true)

    }
}
