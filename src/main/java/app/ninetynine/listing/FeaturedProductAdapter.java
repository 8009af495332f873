/*
 * Shows products as cards in a RecyclerView and opens a product's detail screen on tap. Each card
 * shows the deal title, the app discount price formatted with a taka sign, and the first small
 * image loaded by Glide over a placeholder. Clicks rely on the static host, which must be a
 * NinetyNineFragment. The product comes from that fragment's productList; DealDetailsFragment is
 * added over the home container, and source page, max price and product are recorded for
 * analytics. While host is null a click does nothing.
 */
package app.ninetynine.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.ninety_nine_shop.NinetyNineFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.wishlist.db.ImageLoaderInitializer;
import app.dealdetails.DealDetailsFragment;
import app.product.model.Product;

import java.util.List;

/**
 * Class have Featured Product List Data
 */
public class FeaturedProductAdapter extends RecyclerView.Adapter {

    /**
     * Backs getItemCount and binding; it must not be null, and changes to it need an adapter
     * notify call.
     */
    public List<Product> products;
    public Context context;
    /**
     * Built once in init and reused for every image load, so all cards share the same placeholder.
     */
    public RequestOptions requestOptions;

    /**
     * Static, so every instance of this adapter shares it; click handling casts it to
     * NinetyNineFragment.
     */
    public static NinetyNineHost host;

    /**
     * Declares no methods; it only types the host field.
     */
    public interface NinetyNineHost {

    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView productImage;
        public TextView productName, productPrice;

        public ProductViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.item_feature_product_cardView);
            productImage = itemView.findViewById(R.id.item_feature_product_image);
            ImageView favoriteImage = itemView.findViewById(R.id.item_feature_product_fav_icon);
            productName = itemView.findViewById(R.id.item_feature_product_name);
            productPrice = itemView.findViewById(R.id.item_feature_product_price);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {

                    if(host != null){
                        // The position is read at click time and indexes the host fragment's
                        // productList, which must hold the same items in the same order as this
                        // adapter's list.
                        int position = getAdapterPosition();
                        NinetyNineFragment fragment = (NinetyNineFragment) host;
                        if (fragment.getActivity() != null) {
                            Product product = fragment.productList.get(position);
                            String tag = DealDetailsFragment.getFragmentTag();
                            DealDetailsFragment detailsFragment = DealDetailsFragment.newInstance(product);
                            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // Add rather than replace keeps the listing fragment under the detail
                            // screen, and the same tag names the back-stack entry so back removes
                            // only the detail screen.
                            fragmentTransaction.add(R.id.containerHome, detailsFragment, tag);
                            fragmentTransaction.addToBackStack(tag);
                            fragmentTransaction.commit();

                            // Joins the three category ids with underscores; for example ids 3, 17
                            // and 0 give "3_17_0".
                            String categoryPath = product.getProductCategoryDetails().getCategoryId() + "_"
                                    + product.getProductCategoryDetails().getSubCategoryId() + "_"
                                    + product.getProductCategoryDetails().getSubSubCategoryId();
                            // These static prefs are set before trackProduct, which gets
                            // sourcePage directly; sourceValue holds the fragment's current
                            // maxPrice as text, such as "199".
                            AppPrefs.sourcePage = "99Shop";
                            AppPrefs.sourceValue = "" + fragment.maxPrice;
                            AnalyticsTracker.trackProduct(fragment.getActivity(), product.getDealId(),
                                    product.getBasicInfo().getDealTitle(),
                                    product.getProductPrice().getAppDiscountPrice(), categoryPath,
                                    product.getMerchantInfo().getProfileId(), AppPrefs.sourcePage);
                        }
                    }
                }
            });
        }
    }

    public FeaturedProductAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
        init();
    }

    private void init() {
        // The instance is not kept; it is created only for what its constructor does with the
        // context.
        new ImageLoaderInitializer(context);
        requestOptions = new RequestOptions().placeholder(R.drawable.ad_placeholder_220);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches item views itself.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_featured_product, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        Product product = products.get(position);

        viewHolder.productName.setText(product.getBasicInfo().getDealTitle());

        // The discount price is turned into a string, passed through PriceFormatter, then prefixed
        // with the taka sign and a space.
        String price = String.valueOf(product.getProductPrice().getAppDiscountPrice());
        price = "৳ " + PriceFormatter.format(price);
        viewHolder.productPrice.setText(price);

        // Without image info or a small-image list, no image load is started for this card.
        if(product.getImageInfo() != null && product.getImageInfo().getSmallImagesLink() != null){

            // Only the first small-image link is shown, cast to String for Glide.
            String smallImageUrl = (String) product.getImageInfo().getSmallImagesLink().get(0);
            Glide.with(context).load(smallImageUrl)
                    .apply(requestOptions)
                    .into(viewHolder.productImage);
        }
    }


}
