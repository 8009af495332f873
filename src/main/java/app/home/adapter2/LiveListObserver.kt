/*
 * Applies an observed list to the live-list row at fragment.liveListPosition. An empty list marks
 * the row failed and removes it. A non-empty one clears the row's loading flag, appends the items
 * to its liveList if one exists, and notifies the adapter that the row changed.
 */
package app.home.adapter2

import androidx.lifecycle.Observer
import com.belrirex.app.android.home.page_home.HomeNewFragment

internal class LiveListObserver<T>(
    private val fragment: HomeNewFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws if the observed value is not a List, so T must be a list type.
        value as List<*>
        if (value.isEmpty()) {
            fragment.items[fragment.liveListPosition].isFailed = true
            fragment.items.removeAt(fragment.liveListPosition)
            fragment.mHomePageAdapter.notifyItemRemoved(fragment.liveListPosition)
        } else {
            fragment.items[fragment.liveListPosition].isLoading = false
            if (fragment.items[fragment.liveListPosition].liveList != null) {
                // Items are appended, so entries already in liveList stay; with a null liveList
                // the data is dropped but the row still shows as loaded.
                fragment.items[fragment.liveListPosition].liveList?.addAll(value as Collection<Nothing>)
            }
            fragment.mHomePageAdapter.notifyItemChanged(fragment.liveListPosition)
        }
    }
}
