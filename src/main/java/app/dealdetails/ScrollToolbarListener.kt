/*
 * Restyles the deal screen's toolbar as the main scroll view moves. On the first scroll past a
 * threshold, it also starts the requests for the related product sections. The scroll position
 * becomes an offset that chooses between the top style, a translucent orange toolbar and an opaque
 * one. The fragment's toolbarState, orderType and hasLoadedRelated decide whether requests go out.
 * Each response goes to a callback built with the fragment.
 */
package app.dealdetails

import android.graphics.Color
import android.view.ViewTreeObserver
import app.checkout.ordertype.OrderType
import com.belrirex.app.android.R

class ScrollToolbarListener(private val fragment: DealDetailsFragment) :
    ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        val scrollY = fragment.mainScrollView.scrollY
        // Integer division makes the offset step by 30 for every 300 pixels: scrollY 299 gives 0,
        // 300 gives 30, 650 gives 60, and 2100 gives 210.
        var m_toffset = ((scrollY / 300).toFloat() * 30).toInt()

        // At the very top, the drawable background and mode 5 are restored, but only when scroll
        // styling is enabled.
        if (scrollY == 0) {
            if (fragment.scrollToolbarEnabled) {
                fragment.toolbar.setBackgroundResource(R.drawable.action_bar_bg)
                fragment.setToolbarMode(5)
            }
        }

        // This branch covers scrollY 1 to 2099. The branch below covers offsets above 210, which
        // means scrollY of 2400 or more. An offset of exactly 210 (scrollY 2100 to 2399) matches
        // neither, so the toolbar keeps its previous look there.
        if (m_toffset < 210 && scrollY != 0) {
            // The related product sections are requested only once, on the first scroll down
            if (m_toffset >= 30 && fragment.toolbarState == 0) {
                fragment.toolbarState = 1
                // Earn-money orders skip all the related section requests.
                if (fragment.orderType !== OrderType.EARN_MONEY) {
                    if (!fragment.hasLoadedRelated) {
                        fragment.recommendationApi.getCustomersWhoBought(
                            fragment.dealId,
                            fragment.dealTitle
                        )
                            .enqueue(WhoBoughtThisCallback(fragment))
                        fragment.recommendationApi.getUsersWhoViewedAlsoViewed(
                            fragment.dealId,
                            fragment.dealTitle
                        )
                            .enqueue(WhoViewedThisCallback(fragment))

                        // The list is refilled from the recently viewed store, so entries from
                        // earlier runs are replaced.
                        fragment.recentlyViewedIds.clear()
                        fragment.recentlyViewedIds.addAll(fragment.recentlyViewedHandler.allRecentList)
                        // Trim the stored recently viewed list and reload it
                        if (fragment.recentlyViewedIds.size >= 16) {
                            for (integer in fragment.recentlyViewedIds.subList(
                                15,
                                fragment.recentlyViewedIds.size - 1
                            )) {
                                val id = integer.toInt()
                                // The store is opened and closed around each delete, one id at a
                                // time.
                                fragment.recentlyViewedHandler.open()
                                fragment.recentlyViewedHandler.db.delete(
                                    "recentlyviewed",
                                    "recently_DealId = " + id,
                                    null
                                )
                                fragment.recentlyViewedHandler.close()
                            }
                            // After the deletions, the list is reloaded from the store so that the
                            // ids sent below match what remains stored.
                            fragment.recentlyViewedIds =
                                fragment.recentlyViewedHandler.allRecentList
                        }
                        // The recently viewed ids, trimmed or not, are sent as one request for
                        // their products.
                        fragment.categoryWiseProductApi.loadWishlistProductsByIds(
                            fragment.recentlyViewedIds
                        )
                            .enqueue(RecentlyViewedCallback(fragment))

                        // The popular section uses the deal's category and subcategory, with the
                        // fixed arguments shown.
                        fragment.dealDetailsApi.getCategoryRelatedDeals(
                            fragment.dealId,
                            fragment.categoryId,
                            fragment.subCategoryId,
                            7,
                            "",
                            "",
                            "",
                            ""
                        )
                            .enqueue(PopularProductCallback(fragment))

                        val dealId = fragment.dealId
                        val merchantId = fragment.merchantId
                        // The merchant id is also handed to the callback along with the fragment.
                        fragment.dealDetailsApi.getOtherDealsOfMerchant(dealId, merchantId, 7)
                            .enqueue(OtherProductCallback(fragment, merchantId))
                    }
                }
            }

            if (fragment.scrollToolbarEnabled) {
                fragment.setToolbarMode(0)
                fragment.toolbar.setBackgroundColor(Color.parseColor("#f05a2b"))
                // The alpha ranges from 35 to 215 in steps of 30 as the offset grows from 0 to
                // 180, so the orange deepens with scrolling.
                fragment.toolbar.background.alpha = 35 + m_toffset
            }
        } else if (m_toffset > 210 && scrollY != 0) {
            // Beyond the range, the toolbar stays solid orange, and no network requests are made
            // in this branch.
            if (fragment.scrollToolbarEnabled) {
                fragment.setToolbarMode(0)
                fragment.toolbar.setBackgroundColor(Color.parseColor("#f05a2b"))
            }
        }
    }
}
