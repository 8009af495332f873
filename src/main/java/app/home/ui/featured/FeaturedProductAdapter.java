package app.home.ui.featured;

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

import f.e.a.c;

import u.o.c.d0_2;

public class FeaturedProductAdapter extends RecyclerView.e {
    public FeaturedProductCallback callback;
    public Context context;
    public WishlistDbHelper favouriteStore;
    public ArrayList<Integer> favouriteIds;
    public List<Product> products;

    public class FeaturedProductViewHolder extends RecyclerView.b0_2 {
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
                    if (callback != null) {
                        int position = f();
                        FeaturedProductFragment featuredProductFragment = (FeaturedProductFragment) callback;
                        Product product = featuredProductFragment.products.get(position);
                        DealDetailsFragment newInstance = DealDetailsFragment.newInstance(product);
                        String tag = DealDetailsFragment.getTag();
                        d0_2 fragmentManager = featuredProductFragment.N().P();
                        u.o.c.a transaction = new u.o.c.a(fragmentManager);
                        transaction.n(R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit, R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit);
                        transaction.j(R.id.containerHome, newInstance, tag, 1);
                        transaction.f(tag);
                        transaction.g();
                        String str = product.getProductCategoryDetails().getCategoryId() + "_" + product.getProductCategoryDetails().getSubCategoryId() + "_" + product.getProductCategoryDetails().getSubSubCategoryId();
                        AppPrefs.cachedTextOne = "Trendy";
                        AppPrefs.cachedTextTwo = "";
                        AnalyticsTracker.trackProduct(featuredProductFragment.screenSource, product.getDealId(), product.getBasicInfo().getDealTitle(), product.getProductPrice().getAppDiscountPrice(), str, product.getMerchantInfo().getProfileId(), "Trendy");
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
    public int c() {
        return this.products.size();
    }

    @Override
    public void k(RecyclerView.b0_2 holder, int i) {
        FeaturedProductViewHolder featuredProductViewHolder = (FeaturedProductViewHolder) holder;
        Product product = this.products.get(i);
        featuredProductViewHolder.name.setText(product.getBasicInfo().getDealTitle());
        featuredProductViewHolder.price.setText("\u09f3 " + PriceFormatter.format(String.valueOf(product.getProductPrice().getAppDiscountPrice())));
        // the wishlist lookup result is not used
        this.favouriteIds.contains(product.getDealId());

        c.f(this.context).v((String) f.c.b.a.a.g(product, 0)).S(featuredProductViewHolder.image);
    }

    @Override
    public RecyclerView.b0_2 l(ViewGroup viewGroup, int i) {
        return new FeaturedProductViewHolder(f.c.b.a.a.p0(viewGroup, R.layout.item_view_featured_product, viewGroup, false));
    }

    public interface FeaturedProductCallback {
    }
}
