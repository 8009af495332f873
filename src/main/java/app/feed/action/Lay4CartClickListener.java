/*
 * Turns a tap on a DealListAdapter card's cart toggle into a tap on that card's product image,
 * running whatever click listener the image carries.
 */
package app.feed.action;

import android.view.View;

public class Lay4CartClickListener implements View.OnClickListener {

    public final DealListAdapter.DealViewHolder holder;

    public Lay4CartClickListener(DealListAdapter adapter, DealListAdapter.DealViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.productImage.performClick();
    }

}
