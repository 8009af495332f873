/*
 * Turns a tap on a layout-2 card's cart toggle into a tap on its product image, which opens that
 * deal's details.
 */
package app.feed.action;

import android.view.View;

public class Lay2CartClickListener implements View.OnClickListener {

    public final FeedLay2Adapter.Lay2ViewHolder holder;

    public Lay2CartClickListener(FeedLay2Adapter adapter, FeedLay2Adapter.Lay2ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.productImage.performClick();
    }

}
