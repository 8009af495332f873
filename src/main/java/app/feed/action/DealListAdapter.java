/*
 * Binds a list of deal models into recycler rows that show a thumbnail, a price with a currency
 * sign, and wishlist and cart toggle buttons. Each bind loads the first small image with Glide. It
 * hands the cart lookup to a callback that receives the cart button, and it reads the wishlist
 * state synchronously from the local database. It then attaches new click listeners that are given
 * this adapter, the holder or the position, so the listeners reach the deals, context and helpers
 * through the adapter.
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

import app.analytics.PriceFormatter;
import app.cart2.CartRepository;
import app.wishlist.db.WishlistDbHelper;
import app.feed.model.FeedDataProductDealDetailsModel;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DealListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows: getItemCount reports its size and every bind indexes into it by
     * position.
     */
    public List<FeedDataProductDealDetailsModel> deals;
    public Context context;
    /**
     * One default RequestOptions instance, shared by every image load.
     */
    public RequestOptions requestOptions;
    /**
     * Holds only the URL of the row bound most recently; each bind overwrites it.
     */
    public String smallImageUrl;
    public WishlistDbHelper wishlistManager;
    public CartRepository dealCountLoader;

    public DealListAdapter(List<FeedDataProductDealDetailsModel> deals, Context context) {
        this.context = context;
        this.deals = deals;
        this.requestOptions = new RequestOptions();
        // Both helpers are created once per adapter from the constructor's context and reused for
        // every bind.
        wishlistManager = new WishlistDbHelper(context);
        dealCountLoader = new CartRepository(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_of_new_feed_lay2, parent, false);
        return new DealListAdapter.DealViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealViewHolder banner_holder = (DealViewHolder) holder;
        // An empty small-image array gives a null URL, which is still passed to Glide. Glide
        // treats a null model as missing, so a recycled row does not keep the previous row's
        // picture.
        if(deals.get(position).getSmallImageList().length > 0){
            smallImageUrl = deals.get(position).getSmallImageList()[0];
        } else {
            smallImageUrl = null;
        }
        // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
        // loads.
        Glide.with(context).load(smallImageUrl)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .into(banner_holder.productImage);
        banner_holder.priceText.setText("৳ "+PriceFormatter.format(deals.get(position).getRegularPrice()));
        // click listener
        banner_holder.productImage.setOnClickListener(new Lay4DetailsClickListener(this,position));   // to show deal details

        final int dealId =deals.get(position).getDealId();
        ToggleButton addToCartButton = banner_holder.addToCartButton;
        ToggleButton wishlistButton = banner_holder.wishlistButton;

        // The cart state comes back through CartStateCallback, which is handed the button, so the
        // cart toggle's look is set there and not in this method.
        dealCountLoader.isDealExitsInDB(dealId, new CartStateCallback(addToCartButton));
        // A negative result means the deal is not in the wishlist, and 0 or more means it is.
        // Background and checked state are both set on every bind, replacing whatever a recycled
        // holder showed before.
        if (wishlistManager.findDealId(dealId) < 0) {
            wishlistButton.setBackgroundResource(R.drawable.favwhite_2);
            wishlistButton.setChecked(false);
        }else {
            wishlistButton.setBackgroundResource(R.drawable.icon_favorite_full);
            wishlistButton.setChecked(true);
        }

        //set Listener on Heart Button
        banner_holder.wishlistButton.setOnClickListener( new Lay4WishlistListener(this,banner_holder,position));
        banner_holder.addToCartButton.setOnClickListener(new Lay4CartClickListener(this,banner_holder));

    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class DealViewHolder extends RecyclerView.ViewHolder {

        public ImageView productImage;
        public TextView priceText;
        public ToggleButton wishlistButton;
        public ToggleButton addToCartButton;

        public DealViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.lay2_item_products_iv);
            priceText = itemView.findViewById(R.id.lay2_item_taka_tv);
            wishlistButton =  itemView.findViewById(R.id.wishlist_layout2);
            addToCartButton = itemView.findViewById(R.id.add_to_cart_layout2);
        }
    }
}
