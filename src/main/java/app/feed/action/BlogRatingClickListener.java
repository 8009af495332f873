/*
 * Toggles a feed item's description between an expanded and a collapsed HTML rendering on each
 * click. The current state is kept in the adapter's expandState field, so the next click reads it
 * to decide which way to switch.
 */
package app.feed.action;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;

public class BlogRatingClickListener implements View.OnClickListener {
    public final String expandedText;
    public final String collapsedText;
    public final FeedDealAdapter adapter;
    public final FeedDealAdapter.FeedItemViewHolder holder;

    public BlogRatingClickListener(FeedDealAdapter adapter, FeedDealAdapter.FeedItemViewHolder holder, String expandedText, String collapsedText) {
        this.adapter = adapter;
        this.holder = holder;
        this.expandedText = expandedText;
        this.collapsedText = collapsedText;
    }

    @Override
    public void onClick(View v) {
        // Only 0 takes the expand branch; any other value collapses. Because the state lives on
        // the adapter, every listener built on the same adapter reads and writes one shared value.
        if (adapter.expandState == 0) {
            // expand the textView
            holder.descriptionText.setText(Html.fromHtml(this.expandedText));
            adapter.expandState = 1;

        } else {
            // collapse the TextView and make the expandState int = 0 again.

            holder. descriptionText.setText(Html.fromHtml(String.valueOf(this.collapsedText)), TextView.BufferType.SPANNABLE);
            adapter.expandState = 0;
            // The event fires only on collapse, that is on every second click when starting from
            // collapsed. Its name uses the adapter's current item, not this holder's own data.
            AnalyticsTracker.logEvent(holder.descriptionText.getContext(), "Feed_BlogRating_Details_" + adapter.item.getDealTitle());

        }
    }

}
