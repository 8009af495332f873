/*
 * Renders featured Product cards, each with a title, a formatted discount price and the first
 * small image. Once a callback is set, tapping a card opens DealDetailsFragment over the home
 * container with slide animations. The tap also records "Trendy" in the AppPrefs cached texts and
 * sends a product analytics event. Wishlist ids are read once from WishlistDbHelper when the
 * adapter is built.
 */
package app.home.ui.featured;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.featured.fragment.FeaturedProductFragment;

import app.analytics.AppPrefs;
import app.analytics.AnalyticsTracker;
import app.analytics.PriceFormatter;
import app.dealdetails.DealDetailsFragment;
import app.wishlist.db.WishlistDbHelper;
import app.product.model.Product;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;


public class FeaturedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be a FeaturedProductFragment, because the click handler casts it and reads that
     * fragment's products list rather than this adapter's.
     */
    public FeaturedProductCallback callback;
    public Context context;
    public WishlistDbHelper favouriteStore;
    /**
     * Loaded once in the constructor and never refreshed here.
     */
    public ArrayList<Integer> favouriteIds;
    public List<Product> products;

    public class FeaturedProductViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView image;
        public TextView name;
        public TextView price;

        public FeaturedProductViewHolder(View view) {
            super(view);
            this.card = (CardView) view.findViewById(R.id.item_feature_product_cardView);
            this.image = (ImageView) view.findViewById(R.id.item_feature_product_image);
            final ImageView favIcon = (ImageView) view.findViewById(R.id.item_feature_product_fav_icon);
            this.name = (TextView) view.findViewById(R.id.item_feature_product_name);
            this.price = (TextView) view.findViewById(R.id.item_feature_product_price);
            this.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no callback set, the tap is ignored.
                    if (callback != null) {
                        int position = getAdapterPosition();
                        FeaturedProductFragment featuredProductFragment = (FeaturedProductFragment) callback;
                        // The position indexes the fragment's list, so that list must match the
                        // adapter's products in order.
                        Product product = featuredProductFragment.products.get(position);
                        DealDetailsFragment detailsFragment = DealDetailsFragment.newInstance(product);
                        String tag = DealDetailsFragment.getFragmentTag();
                        FragmentManager fragmentManager = featuredProductFragment.getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Enter and exit animations for the add come first, then the pop enter and
                        // exit animations used on Back.
                        transaction.setCustomAnimations(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
                        // add keeps the list fragment underneath, and the same tag names the
                        // back-stack entry.
                        transaction.add(R.id.containerHome, detailsFragment, tag);
                        transaction.addToBackStack(tag);
                        transaction.commit();
                        // Joins the three category ids with underscores; for example, ids 12, 5
                        // and 3 give "12_5_3".
                        String categoryPath = product.getProductCategoryDetails().getCategoryId() + "_" + product.getProductCategoryDetails().getSubCategoryId() + "_" + product.getProductCategoryDetails().getSubSubCategoryId();
                        // These are shared static fields, overwritten on every tap, and the second
                        // one is cleared.
                        AppPrefs.cachedTextOne = "Trendy";
                        AppPrefs.cachedTextTwo = "";
                        AnalyticsTracker.trackProduct(featuredProductFragment.getActivity(), product.getDealId(), product.getBasicInfo().getDealTitle(), product.getProductPrice().getAppDiscountPrice(), categoryPath, product.getMerchantInfo().getProfileId(), "Trendy");
                    }
                }
            });
        }
    }

    public FeaturedProductAdapter(Context context, List<Product> list) {
        this.products = list;
        this.context = context;
        this.favouriteStore = new WishlistDbHelper(context);
        this.favouriteIds = this.favouriteStore.getWishlistIds();
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeaturedProductViewHolder featuredProductViewHolder = (FeaturedProductViewHolder) holder;
        Product product = this.products.get(position);
        featuredProductViewHolder.name.setText(product.getBasicInfo().getDealTitle());
        // The price goes through PriceFormatter as a string and is prefixed with the Bengali
        // currency sign and a space.
        featuredProductViewHolder.price.setText("\u09f3 " + PriceFormatter.format(String.valueOf(product.getProductPrice().getAppDiscountPrice())));
        // the wishlist lookup result is not used
        this.favouriteIds.contains(product.getDealId());

        // Each product needs at least one small image link, because get(0) on an empty list
        // throws.
        Glide.with(this.context).load(product.getImageInfo().getSmallImagesLink().get(0)).into(featuredProductViewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FeaturedProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_featured_product, viewGroup, false));
    }

    /**
     * Setting the callback turns on card taps; see the cast rule on the field.
     */
    public void setFeaturedCallback(FeaturedProductCallback callback) {
        this.callback = callback;
    }

    /**
     * Empty marker type; the click handler relies on the concrete class behind it.
     */
    public interface FeaturedProductCallback {
    }
}
