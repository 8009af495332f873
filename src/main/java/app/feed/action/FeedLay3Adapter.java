/*
 * Shows feed deals as richer cards that add an order count, a title, a category name and a tinted
 * star rating to the image, price and toggles. The view holder looks up views once per inflated
 * card. onBindViewHolder refills them for each position and attaches listeners that capture this
 * adapter and that position. A tap anywhere on the card opens the details screen, and the cart
 * toggle forwards to that same card click. Wishlist state is read from wishlistStore during
 * binding, while cart state arrives through a callback that is given the cart button.
 */
package app.feed.action;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.List;

import app.analytics.PriceFormatter;
import app.cart2.CartRepository;
import app.wishlist.db.WishlistDbHelper;
import app.feed.model.FeedDataProductDealDetailsModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class FeedLay3Adapter extends RecyclerView.Adapter {

    public List<FeedDataProductDealDetailsModel> deals;
    public Context context;
    public RequestOptions glideOptions;
    public String imageUrl;
    public WishlistDbHelper wishlistStore;
    public CartRepository dealWatcher;

    public FeedLay3Adapter(List<FeedDataProductDealDetailsModel> deals, Context context) {
        this.context = context;
        this.deals = deals;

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

        Lay3ViewHolder lay3Holder = (Lay3ViewHolder) holder;

        // The reset comes first because imageUrl is a field shared across binds. A deal with an
        // empty image list must load null, not the last row's URL.
        imageUrl = null;
        if (deals.get(position).getSmallImageList().length > 0) {
            imageUrl = deals.get(position).getSmallImageList()[0];
        }
        // The 0.1f thumbnail shows a tenth-size copy, for example 30x30 for a 300x300 view, until
        // the full image arrives.
        Glide.with(context)
                .load(imageUrl)
                .thumbnail(0.1f)
                .apply(glideOptions)
                .into(lay3Holder.productImage);

        lay3Holder.priceText.setText("৳ " + PriceFormatter.format(deals.get(position).getAppPrice()));
        // The total order count goes through the same formatter that is used for prices.
        lay3Holder.orderCountText.setText(PriceFormatter.format(deals.get(position).getTotalOrder()));
        lay3Holder.shopNameText.setText(deals.get(position).getDealTitle());
        lay3Holder.categoryText.setText(deals.get(position).getCategoryName());

        lay3Holder.ratingBar.setRating(deals.get(position).getRating());
        // The cast requires the rating bar's progress drawable to be a LayerDrawable with at least
        // three layers; otherwise this line or the next ones throw. The tints are applied again on
        // every bind.
        LayerDrawable stars = (LayerDrawable) lay3Holder.ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor("#f05a2b"), PorterDuff.Mode.SRC_ATOP);   // for filled stars
        stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);   // for empty stars
        stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);  // for half filled stars

        // The listener is attached to the whole card rather than the image, and
        // Lay3CartClickListener depends on this by calling performClick on itemView. The position
        // is fixed when the card is bound.
        lay3Holder.itemView.setOnClickListener(new Lay3DetailsClickListener(this, position));

        int dealId = deals.get(position).getDealId();

        ToggleButton wishlistButton = lay3Holder.wishlistButton;
        ToggleButton cartButton = lay3Holder.cartButton;

        // A negative index means the deal is not in the wishlist. Both the drawable and the
        // checked flag are set in each branch, since a recycled holder keeps whatever the previous
        // deal left behind.
        int index = wishlistStore.findDealId(dealId);
        if (index < 0) {
            wishlistButton.setBackgroundResource(R.drawable.favwhite_2);
            wishlistButton.setChecked(false);
        } else {
            wishlistButton.setBackgroundResource(R.drawable.icon_favorite_full);
            wishlistButton.setChecked(true);
        }

        // The cart button is handed to the callback, which receives the result of the check; the
        // button's cart state is not set in this method.
        dealWatcher.isDealExitsInDB(dealId, new Lay3CartStateCallback(cartButton));

        // The toggle has already flipped its checked state by the time this listener runs.
        lay3Holder.wishlistButton.setOnClickListener(new Lay3WishlistListener(this, lay3Holder, position));

        lay3Holder.cartButton.setOnClickListener(new Lay3CartClickListener(this, lay3Holder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_of_new_feed_lay3, parent, false);
        return new Lay3ViewHolder(itemView);
    }

    /**
     * Caches the card's views so that binding doesn't search the view tree each time.
     */
    public class Lay3ViewHolder extends RecyclerView.ViewHolder {

        public ImageView productImage;
        public RatingBar ratingBar;
        public TextView shopNameText;
        public TextView priceText;
        public TextView orderCountText;
        public TextView categoryText;

        public ToggleButton wishlistButton;
        public ToggleButton cartButton;

        public Lay3ViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.lay4_item_products_iv);
            ratingBar = (RatingBar) itemView.findViewById(R.id.lay4_item_merchant_rating);
            shopNameText = (TextView) itemView.findViewById(R.id.lay4_item_shop_name_tv);
            TextView orderPriceText = (TextView) itemView.findViewById(R.id.orcerPriceBT);
            orderCountText = (TextView) itemView.findViewById(R.id.totalOrderTv);
            categoryText = (TextView) itemView.findViewById(R.id.categoryNameTv);
            wishlistButton = (ToggleButton) itemView.findViewById(R.id.wishlist_layout4);
            cartButton = (ToggleButton) itemView.findViewById(R.id.add_to_cart_layout4);
            priceText = (TextView) itemView.findViewById(R.id.pro_price);

        }
    }

}
