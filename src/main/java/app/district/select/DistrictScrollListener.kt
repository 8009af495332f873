/*
 * Asks for the next page when a downward scroll brings the last visible row within four rows of
 * the loaded total. Setting hasMoreItems to false before the call blocks repeat requests until
 * loadPage's response sets it again.
 */
package app.district.select

import androidx.recyclerview.widget.RecyclerView

class DistrictScrollListener(val fragment: DistrictSelectFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {

            fragment.run {
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()

                // Example: with totalItems 19, the check passes once row 15 is the last visible
                // one, since 19 - 4 = 15.
                if (hasMoreItems && lastVisibleItem >= totalItems  - 4) {
                    hasMoreItems = false
                    loadPage(searchQuery, ++pageNumber)
                }
            }
        }
    }
}
