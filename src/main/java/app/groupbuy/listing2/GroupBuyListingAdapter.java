/*
 * RecyclerView adapter that lists GroupBuyItem rows for a GroupBuyListingPage, each showing a
 * Glide image, a title, a deal price and a member price. Each holder installs its click handler
 * once, when it is created, and passes the page and the current position to itemClickListener.
 * That listener's default onItemClick stores the position in page.selectedIndex before calling
 * page.onGroupBuyClicked, so the page sees the selection already set.
 */
package app.groupbuy.listing2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;
import com.bumptech.glide.Glide;

import app.analytics.PriceFormatter;
import app.shop.main.core.network.model.deal.groupbuy.GroupBuyItem;

import java.util.List;

public class GroupBuyListingAdapter extends RecyclerView.Adapter<GroupBuyListingAdapter.GroupBuyHolder> {

    /**
     * The list is held by reference, so changes to it need a matching notify call before the rows
     * update.
     */
    public List<GroupBuyItem> items;
    public GroupBuyListingPage page;
    /**
     * Null until a caller assigns it; while it is null, row clicks do nothing.
     */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        default void onItemClick(GroupBuyListingPage page, int position) {
            page.selectedIndex = position;
            page.onGroupBuyClicked(position);
        }
    }

    public GroupBuyListingAdapter(List<GroupBuyItem> items, GroupBuyListingPage page) {
        this.items = items;
        this.page = page;
    }

    @Override
    public GroupBuyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupBuyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_group_buy_listing, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupBuyHolder holder, int position) {
        GroupBuyItem item = items.get(position);
        Glide.with(holder.itemView.getContext()).load(item.getImage()).into(holder.image);
        holder.title.setText(item.getDealTitle());
        // Both prices show a leading space and the ৳ sign before the PriceFormatter output.
        holder.price.setText(" ৳ " + PriceFormatter.format(item.getDealPrice()));
        holder.memberPrice.setText(" ৳ " + PriceFormatter.format(item.getMemberPrice()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GroupBuyHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView price;
        public TextView memberPrice;

        public GroupBuyHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_view_group_buy_listing_image);
            title = itemView.findViewById(R.id.item_view_group_buy_listing_title);
            price = itemView.findViewById(R.id.item_view_group_buy_listing_price);
            memberPrice = itemView.findViewById(R.id.item_view_group_buy_listing_member_price);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is read at click time, so a recycled holder reports its
                // current row; a negative value, returned while the row has no position, skips the
                // click.
                if (itemClickListener != null && getAdapterPosition() >= 0) {
                    itemClickListener.onItemClick(page, getAdapterPosition());
                }
            });
        }
    }
}
