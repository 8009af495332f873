/*
 * Handles a tap on a layout-2 card's wishlist toggle by reading the toggle's new checked state. It
 * then updates the icon, the wishlistStore records and the home wishlist badge, and on an add it
 * also records analytics. When checked, the deal id is inserted through insertDealId if findDealId
 * returns a negative index, and deleteById runs when findId returns a positive index. When
 * unchecked, the same steps run in reverse.
 */
package app.feed.action;

import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.analytics.AnalyticsTracker;
import app.feed.model.FeedBlogDealDetails;

public class Lay2WishlistListener implements View.OnClickListener {
    public final int position;
    public final FeedLay2Adapter adapter;
    public final FeedLay2Adapter.Lay2ViewHolder holder;

    public Lay2WishlistListener(FeedLay2Adapter adapter, FeedLay2Adapter.Lay2ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The ToggleButton has already flipped before this runs, so checked means the user just
        // added the deal.
        if (holder.wishlistButton.isChecked()) {
            holder.wishlistButton.setBackgroundResource(R.drawable.icon_favorite_full);

            int dealId = adapter.deals.get(position).getDealId();

            int index = adapter.wishlistStore.findDealId(dealId);
            if (index < 0) {
                adapter.wishlistStore.insertDealId(dealId);
            }
            index = adapter.wishlistStore.findId(dealId);
            if (index > 0) {
                adapter.wishlistStore.deleteById(dealId);
            }

            // The badge count only changes when the host is a HomeActivity; other hosts skip this
            // step.
            if (adapter.context instanceof HomeActivity) {
                ((HomeActivity) adapter.context).updateWishlistCount(1);
            }

            FeedBlogDealDetails deal = adapter.deals.get(position);

            // Analytics is recorded only for an add; the removal branch sends nothing.
            AnalyticsTracker.trackAddToWishlist(adapter.context, deal.getDealId(), deal.getDealTitle(), deal.getAppDiscount(), deal.getCategoryId(), "Feed");


        } else {
            holder.wishlistButton.setBackgroundResource(R.drawable.favwhite_2);

            int dealId = adapter.deals.get(position).getDealId();

            int index = adapter.wishlistStore.findDealId(dealId);
            if (index > 0) {
                adapter.wishlistStore.deleteByDealId(dealId);
            }

            index = adapter.wishlistStore.findId(dealId);
            if (index < 0) {
                adapter.wishlistStore.insertId(dealId);
            }

            if (adapter.context instanceof HomeActivity) {
                ((HomeActivity) adapter.context).updateWishlistCount(-1);
            }
        }

    }

}
