/*
 * Shows a list of feed deals as cards with an image, a price, a wishlist toggle and a cart toggle.
 * onCreateViewHolder inflates each card and Lay2ViewHolder looks up its views once.
 * onBindViewHolder then refills a recycled card for one position and attaches new listeners that
 * capture this adapter, the holder and that position. The listeners read back through the
 * adapter's public fields, so deals, context and wishlistStore are state shared between the
 * adapter and its click handlers. Wishlist state is read directly at bind time, while cart state
 * is reported through a callback.
 */
package app.feed.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.List;

import app.analytics.PriceFormatter;
import app.cart2.CartRepository;
import app.wishlist.db.WishlistDbHelper;
import app.feed.model.FeedBlogDealDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FeedLay2Adapter extends RecyclerView.Adapter {

    /**
     * Must be a FragmentActivity, because Lay2DetailsClickListener casts it to one to reach the
     * fragment manager.
     */
    public Context context;
    public RequestOptions glideOptions;
    public List<FeedBlogDealDetails> deals;
    /**
     * Scratch value that every bind overwrites; it only holds the image URL of the most recently
     * bound row.
     */
    public String imageUrl;
    public WishlistDbHelper wishlistStore;
    public CartRepository dealWatcher;

    public FeedLay2Adapter(List<FeedBlogDealDetails> deals, Context context) {
        this.context = context;
        this.deals = deals;

        // Empty options, so Glide gets no placeholder or transformation from this adapter.
        this.glideOptions = new RequestOptions();
        wishlistStore = new WishlistDbHelper(context);
        dealWatcher = new CartRepository(context);
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Lay2ViewHolder lay2Holder = (Lay2ViewHolder) holder;

        // getSmallImageList must not return null. The else branch matters because imageUrl is a
        // field: without it, a deal with no images would load the previous row's URL.
        if (deals.get(position).getSmallImageList().length > 0) {
            imageUrl = deals.get(position).getSmallImageList()[0];
        } else {
            imageUrl = null;
        }

        // thumbnail(0.1f) first shows a copy at a tenth of the target size, for example 30x30
        // pixels for a 300x300 view, while the full image loads.
        Glide.with(context)
                .load(imageUrl)
                .thumbnail(0.1f)
                .apply(glideOptions)
                .into(lay2Holder.productImage);

        lay2Holder.priceText.setText("৳ " + PriceFormatter.format(deals.get(position).getAppPrice()));

        // The listener keeps the bind-time position and looks the deal up again when clicked, so
        // the deals list must still hold the same item at that index.
        lay2Holder.productImage.setOnClickListener(new Lay2DetailsClickListener(this, position));

        int dealId = deals.get(position).getDealId();

        ToggleButton cartButton = lay2Holder.cartButton;
        ToggleButton wishlistButton = lay2Holder.wishlistButton;

        // The cart state is not set here; the cart button is handed to the callback, which
        // receives the result of the check.
        dealWatcher.isDealExitsInDB(dealId, new CartStateCallback(cartButton));

        // A negative index means the deal is not in the wishlist. Each branch sets both the
        // drawable and the checked flag, because a recycled holder would otherwise keep the
        // previous deal's state.
        int index = wishlistStore.findDealId(dealId);
        if (index < 0) {
            wishlistButton.setBackgroundResource(R.drawable.favwhite_2);
            wishlistButton.setChecked(false);
        } else {
            wishlistButton.setBackgroundResource(R.drawable.icon_favorite_full);
            wishlistButton.setChecked(true);
        }

        // A ToggleButton flips its checked state before its click listener runs, so the listener
        // sees the state the user just chose.
        lay2Holder.wishlistButton.setOnClickListener(new Lay2WishlistListener(this, lay2Holder, position));

        lay2Holder.cartButton.setOnClickListener(new Lay2CartClickListener(this, lay2Holder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_of_new_feed_lay2, parent, false);
        return new Lay2ViewHolder(itemView);
    }

    public class Lay2ViewHolder extends RecyclerView.ViewHolder {

        public ImageView productImage;
        public TextView priceText;

        public ToggleButton wishlistButton;
        public ToggleButton cartButton;

        public Lay2ViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.lay2_item_products_iv);
            priceText = (TextView) itemView.findViewById(R.id.lay2_item_taka_tv);
            wishlistButton = (ToggleButton) itemView.findViewById(R.id.wishlist_layout2);
            cartButton = (ToggleButton) itemView.findViewById(R.id.add_to_cart_layout2);

        }
    }
}
