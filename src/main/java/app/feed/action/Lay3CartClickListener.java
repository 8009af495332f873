/*
 * Turns a tap on a layout-3 card's cart toggle into a tap on the whole card, which FeedLay3Adapter
 * wires to open that deal's details.
 */
package app.feed.action;

import android.view.View;

public class Lay3CartClickListener implements View.OnClickListener {

    public final FeedLay3Adapter.Lay3ViewHolder holder;

    public Lay3CartClickListener(FeedLay3Adapter adapter, FeedLay3Adapter.Lay3ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.itemView.performClick();
    }

}
