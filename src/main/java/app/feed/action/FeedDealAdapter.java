/*
 * RecyclerView adapter that always shows exactly one row, built from a single
 * FeedDataProductDealDetailsModel. Binding loads the first small image with Glide, sets the title
 * and a ৳-prefixed formatted price, and renders the bullet description as HTML, shortened with a
 * coloured suffix when it is long. The description and the whole row get click listeners that
 * receive this adapter, which exposes the item and context as public fields.
 */
package app.feed.action;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;

import app.analytics.PriceFormatter;
import app.feed.model.FeedDataProductDealDetailsModel;

public class FeedDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FeedDataProductDealDetailsModel item;
    public final Context context;
    public int expandState = 0;

    public FeedDealAdapter(FeedDataProductDealDetailsModel item, Context context) {
        this.item = item;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_feed_deal, parent, false);
        return new FeedItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItemViewHolder itemHolder = (FeedItemViewHolder) holder;
        // Only the first small image is loaded; a null or empty list leaves the image view as it
        // was.
        if (item.getSmallImageList() != null && item.getSmallImageList().length > 0) {
            Glide.with(context).load(item.getSmallImageList()[0]).into(itemHolder.productImage);
        }
        itemHolder.titleText.setText(item.getDealTitle());
        itemHolder.priceText.setText("৳ " + PriceFormatter.format(item.getAppPrice()));

        String description = item.getBulletDescription() == null ? "" : item.getBulletDescription();
        // Text longer than 100 characters keeps its first 101; a 150-character description, for
        // example, shows characters 0 to 100 plus the suffix. The listener receives both the full
        // and the short text.
        if (description.length() > 100) {
            String shortText = description.substring(0, 101) + " <font color='#29B6F6'>...বিস্তারিত</font>";
            itemHolder.descriptionText.setText(Html.fromHtml(shortText), TextView.BufferType.SPANNABLE);
            itemHolder.descriptionText.setOnClickListener(new BlogRatingClickListener(this, itemHolder, description, shortText));
        } else {
            itemHolder.descriptionText.setText(Html.fromHtml(description));
        }
        // Row clicks go to OrderClickListener with this adapter, so it can read item and context.
        itemHolder.itemView.setOnClickListener(new OrderClickListener(this));
    }

    public class FeedItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView titleText;
        public TextView priceText;
        public TextView descriptionText;

        public FeedItemViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.feedDealImage);
            titleText = itemView.findViewById(R.id.feedDealTitle);
            priceText = itemView.findViewById(R.id.feedDealPrice);
            descriptionText = itemView.findViewById(R.id.feedDealDescription);
        }
    }
}
