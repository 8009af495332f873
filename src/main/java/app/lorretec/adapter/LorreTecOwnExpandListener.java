/*
 * Expands or collapses the member section of a group row in LorreTecGroupAdapter. The visibility
 * of memberNameLayout is the state. GONE means collapsed, so a click expands the section, swaps
 * the arrow to up, and then either fills memberRecycler or shows a fixed message when the group
 * has no customers. VISIBLE collapses the section again. Any other visibility makes the click do
 * nothing.
 */
package app.lorretec.adapter;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrirex.app.android.R;

public class LorreTecOwnExpandListener implements View.OnClickListener {

    public final LorreTecGroupAdapter adapter;
    public final LorreTecGroupAdapter.LorreTecGroupHolder holder;
    public final int position;

    public LorreTecOwnExpandListener(LorreTecGroupAdapter adapter, LorreTecGroupAdapter.LorreTecGroupHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.memberNameLayout.getVisibility() == View.GONE) {
            Glide.with((Activity) holder.itemView.getContext())
                    .load(R.drawable.ic_icon_up_arrow)
                    .thumbnail(0.1f)
                    .into(holder.arrowIcon);
            holder.memberNameLayout.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are created on each expand, so the list shows the
            // group's customers as they are at click time.
            if (adapter.items.get(position).getCustomers().size() != 0) {
                holder.joinText.setVisibility(View.GONE);
                holder.memberRecycler.setVisibility(View.VISIBLE);

                holder.itemView.getContext();
                // Orientation 1 is LinearLayoutManager.VERTICAL. The false argument keeps the
                // layout from being reversed.
                holder.memberRecycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), 1, false));
                holder.memberRecycler.setAdapter(new LorreTecOwnMemberAdapter(adapter.items.get(position).getCustomers()));
            } else {
                holder.memberRecycler.setVisibility(View.GONE);
                holder.joinText.setVisibility(View.VISIBLE);
                holder.joinText.setText("\u098f\u0996\u09a8\u09cb \u0995\u09c7\u0989 \u099c\u09df\u09c7\u09a8 \u0995\u09b0\u09c7\u09a8\u09bf :(");
            }
        } else if (holder.memberNameLayout.getVisibility() == View.VISIBLE) {
            Glide.with((Activity) holder.itemView.getContext())
                    .load(R.drawable.ic_icon_down_arrow)
                    .thumbnail(0.1f)
                    .into(holder.arrowIcon);
            holder.memberNameLayout.setVisibility(View.GONE);
            // Collapsing also hides the recycler. The next expand sets it visible again only when
            // customers exist.
            holder.memberRecycler.setVisibility(View.GONE);
        }
    }
}
