/*
 * Handles the result of the flash-deal category request for `BrivaTroCategoryFragment`. It hides
 * the progress bar in both outcomes. On a successful, non-empty response, while the fragment is
 * still added, it builds one tab title and one `BrivaTroFragment` per event in the sequence. It
 * then installs the fragment's `CategoryPagerAdapter`, links the tabs to the pager and logs an
 * analytics event whenever a page is selected.
 */
package app.brivatro

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.checkout.coupon.ApiResponse
import app.remote.model.brivatro.DealListResponse
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrivaTroFetchCallback(private val fragment: BrivaTroCategoryFragment) :
    Callback<ApiResponse<DealListResponse>> {
    override fun onResponse(call: Call<ApiResponse<DealListResponse>>?, response: Response<ApiResponse<DealListResponse>>?) {
        fragment.progressBar.visibility = View.GONE
        "fetchBrivaTro onResponse ${response?.raw()?.code} ${response?.raw()?.message}"
        // The `isAdded` check stops work on a fragment that is no longer attached, which needs
        // `childFragmentManager` and its views.
        if (response != null && response.isSuccessful && response.body() != null && fragment.isAdded) {
            val titles: MutableList<String> = ArrayList()
            val fragmentList = ArrayList<Fragment>()
            response.body()?.data?.listOfEventSequence?.let { listOfEventSequence ->
                if (listOfEventSequence.isNotEmpty()) {
                    for (model in listOfEventSequence) {
                        titles.add(model.eventText)
                        fragmentList.add(BrivaTroFragment().apply {
                            // Checked before the page is added, so only the first event's page
                            // gets true. For example, three events give true, false, false.
                            isEventDeal = fragmentList.isEmpty()
                            eventId = model.eventId
                        })
                    }
                }
            }
            // The adapter is installed even when no events came back, which leaves the pager and
            // tab strip with zero pages.
            fragment.CategoryPagerAdapter(fragment.childFragmentManager, titles, fragmentList).apply {
                fragment.brivaTroViewPager.adapter = this
                fragment.brivaTroTab.tabMode = TabLayout.MODE_SCROLLABLE
                // Builds the tabs from `getPageTitle`, so their text is each event's `eventText`.
                fragment.brivaTroTab.setupWithViewPager(fragment.brivaTroViewPager)
                // Keeps up to 4 pages on each side of the current one alive, so nearby categories
                // are not rebuilt when the user swipes.
                fragment.brivaTroViewPager.offscreenPageLimit = 4
                fragment.brivaTroViewPager.addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The event name is the prefix plus the selected tab's text; for example,
                        // a tab titled "Shoes" logs "Brivatro_Shoes".
                        AnalyticsTracker.logEvent(
                            fragment.mContext,
                            "Brivatro_${fragment.brivaTroTab.getTabAt(position)?.text}"
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }
    }

    /**
     * On failure the progress bar is hidden and no adapter is set, so the pager stays empty.
     */
    override fun onFailure(call: Call<ApiResponse<DealListResponse>>?, t: Throwable?) {
        fragment.progressBar.visibility = View.GONE
        t?.message
    }

}
