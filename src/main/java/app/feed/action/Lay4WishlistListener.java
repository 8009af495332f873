/*
 * Handles taps on a DealListAdapter card's wishlist toggle, using the adapter's wishlistManager.
 * The toggle's new checked state chooses the branch. Adding sets the full icon, inserts through
 * insertDealId if findDealId returns a negative index, runs deleteById if findId returns a
 * positive index, increments the badge and records analytics. Removing sets the white icon,
 * applies deleteByDealId and insertId under the mirrored checks and decrements the badge.
 */
package app.feed.action;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AnalyticsTracker;
import app.feed.model.FeedDataProductDealDetailsModel;

public class Lay4WishlistListener implements View.OnClickListener {
    public final int position;
    public final DealListAdapter adapter;
    public final DealListAdapter.DealViewHolder holder;

    public Lay4WishlistListener(DealListAdapter adapter, DealListAdapter.DealViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // By the time this runs, the click has already toggled the button, so checked means the
        // user is adding the deal.
        if (holder.wishlistButton.isChecked()) {
            holder.wishlistButton.setBackgroundResource(R.drawable.icon_favorite_full);

            int dealId = adapter.deals.get(position).getDealId();

            int index = adapter.wishlistManager.findDealId(dealId);
            if (index < 0) {
                adapter.wishlistManager.insertDealId(dealId);
            }
            index = adapter.wishlistManager.findId(dealId);
            if (index > 0) {
                adapter.wishlistManager.deleteById(dealId);
            }

            // Only a HomeActivity host gets its badge count adjusted.
            if (adapter.context instanceof HomeActivity) {
                ((HomeActivity) adapter.context).updateWishlistCount(1);
            }

            FeedDataProductDealDetailsModel deal = adapter.deals.get(position);

            // Only the add branch records analytics, and it passes 0 as the category.
            AnalyticsTracker.trackAddToWishlist(adapter.context, deal.getDealId(), deal.getDealTitle(), deal.getAppDiscount(), 0, "Feed");

        } else {
            holder.wishlistButton.setBackgroundResource(R.drawable.favwhite_2);

            int dealId = adapter.deals.get(position).getDealId();

            int index = adapter.wishlistManager.findDealId(dealId);
            if (index > 0) {
                adapter.wishlistManager.deleteByDealId(dealId);
            }

            index = adapter.wishlistManager.findId(dealId);
            if (index < 0) {
                adapter.wishlistManager.insertId(dealId);
            }

            if (adapter.context instanceof HomeActivity) {
                ((HomeActivity) adapter.context).updateWishlistCount(-1);
            }
        }

    }

}
