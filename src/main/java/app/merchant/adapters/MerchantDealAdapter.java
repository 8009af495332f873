/*
 * Shows merchant deal products as cards with an image, a shortened title, the discounted price and
 * a rating. Each card can also show a discount badge with a struck-through regular price, and a
 * sold-out mark. Binding sets or resets every conditional view, since holders are reused for other
 * rows. A tap opens DealDetailsFragment for the product on top of containerHome, records the
 * merchant id in AppPrefs' static cached texts and sends a product event through AnalyticsTracker.
 * The context passed in must be a FragmentActivity, because the click handler casts it to get the
 * fragment manager.
 */
package app.merchant.adapters;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.dealdetails.DealDetailsFragment;
import app.product.model.Product;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

public class MerchantDealAdapter extends RecyclerView.Adapter {
    public List<Product> deals;
    public Context context;
    /**
     * One options object is shared by every bind, giving each image the same placeholder while it
     * loads.
     */
    public RequestOptions placeholderOptions = new RequestOptions().placeholder(R.drawable.ad_placeholder_220);

    public MerchantDealAdapter(List<Product> deals, Context ctx) {
        this.deals = deals;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.merchant_adapter_layout, viewGroup, false);
        return new DealViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DealViewHolder dealHolder = (DealViewHolder) holder;
        Product product = deals.get(position);
        // Takes the first small image link, so the list must hold at least one entry or get(0)
        // throws.
        Glide.with(context).load(product.getImageInfo().getSmallImagesLink().get(0)).apply(placeholderOptions).into(dealHolder.imageView);

        String title = product.getBasicInfo().getDealTitle();
        // Titles longer than 19 characters are cut: a 25-character title becomes its first 19
        // characters plus "... ", 23 characters in all.
        if (title.length() > 19) {
            title = title.substring(0, 19);
            title += "... ";
        }

        dealHolder.dealTitleView.setText(title);

        // The discounted price passes through PriceFormatter.format twice and is prefixed with the
        // taka sign.
        dealHolder.priceView.setText(new StringBuilder("৳ ").append(PriceFormatter.format
                (PriceFormatter.format(product.getProductPrice().getAppDiscountPrice()))).toString());
        // The rating arrives as a string. A non-numeric value throws NumberFormatException, and 0
        // sets an empty bar and skips the tinting step.
        if (Float.valueOf(product.getBasicInfo().getProductRating()).floatValue() != 0.0F) {
            dealHolder.ratingBar.setRating(Float.valueOf(product.getBasicInfo().getProductRating()));
            // A RatingBar's progress drawable has three layers: background, secondary progress and
            // progress. The filled stars (layer 2) get one colour, and the other two layers share
            // another.
            LayerDrawable stars = (LayerDrawable) dealHolder.ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor("#F16F2F"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
        } else {
            dealHolder.ratingBar.setRating(0.0F);
        }
        // Only a positive app discount shows the badge and the struck-through regular price.
        if (product.getProductPriceDiscount().getAppDiscountInPercent() > 0) {
            dealHolder.discountLayout.setVisibility(View.VISIBLE);
            String text = PriceFormatter.format(String.valueOf(product.getProductPriceDiscount().getAppDiscountInPercent())) + "%\n\u099b\u09be\u09dc";
            dealHolder.discountPercentView.setText(text);
            // OR keeps the view's other paint flags. The strike flag is never cleared, and the
            // view is hidden whenever there is no discount.
            dealHolder.regularPriceView.setPaintFlags(dealHolder.regularPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            dealHolder.regularPriceView.setText(new StringBuilder("৳ ").append(PriceFormatter.format(String.valueOf(product.getProductPrice().getRegularPrice()), true)).toString());
            dealHolder.regularPriceView.setVisibility(View.VISIBLE);
        } else {
            // Both must be hidden explicitly, or a reused holder would keep the badge from an
            // earlier discounted row.
            dealHolder.discountLayout.setVisibility(View.GONE);
            dealHolder.regularPriceView.setVisibility(View.GONE);
        }
        // Only the text "True", in any letter case, shows the sold-out mark; null or any other
        // text hides it.
        if (product.isSoldOut() != null) {
            if (product.isSoldOut().equalsIgnoreCase("True")) {
                dealHolder.soldOutIcon.setVisibility(View.VISIBLE);
            } else {
                dealHolder.soldOutIcon.setVisibility(View.GONE);
            }
        } else {
            dealHolder.soldOutIcon.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return deals.size();
    }

    public class DealViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView dealTitleView;
        public TextView priceView;
        public RatingBar ratingBar;
        public TextView regularPriceView;
        public ConstraintLayout discountLayout;
        public TextView discountPercentView;
        public ImageView soldOutIcon;

        public DealViewHolder(final View itemView) {
            super(itemView);

            CardView cardView = (CardView) itemView.findViewById(R.id.merchant_card);
            TextView likeCount = (TextView) itemView.findViewById(R.id.like_count);
            this.dealTitleView = (TextView) itemView.findViewById(R.id.deal_title);
            this.imageView = (ImageView) itemView.findViewById(R.id.image);
            this.priceView = (TextView) itemView.findViewById(R.id.textViewPrice);
            this.ratingBar = (RatingBar) itemView.findViewById(R.id.merchant_rating);
            this.regularPriceView = (TextView) itemView.findViewById(R.id.textViewPriceDiscount);
            this.discountPercentView = (TextView) itemView.findViewById(R.id.discount_percentage_tv);
            this.discountLayout = (ConstraintLayout) itemView.findViewById(R.id.discount_percentage_layout);
            this.soldOutIcon = (ImageView) itemView.findViewById(R.id.soldOutIcon);
            // One listener is set per holder; the row is looked up from the adapter position at
            // tap time, not captured at bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // Rejects NO_POSITION (-1) and positions left stale after the list shrank.
                    if (pos >= 0 && pos < deals.size()) {
                        Product productItem = deals.get(getAdapterPosition());
                        String tag = DealDetailsFragment.getFragmentTag();
                        DealDetailsFragment activity = DealDetailsFragment.newInstance(productItem);
                        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        // add keeps the current screen under the details fragment. The back stack
                        // entry uses the fragment's tag, so Back removes the details fragment.
                        transaction.add(R.id.containerHome, activity, tag);
                        transaction.addToBackStack(tag);
                        transaction.commit();

                        // Category ids are joined with underscores; for example, 3, 14 and 0 give
                        // "3_14_0".
                        String categoryOrder = productItem.getProductCategoryDetails().getCategoryId() + "_" + productItem.getProductCategoryDetails().getSubCategoryId() + "_" + productItem.getProductCategoryDetails().getSubSubCategoryId();
                        // These are static fields, so the values stay visible to any later reader
                        // until they are overwritten.
                        AppPrefs.cachedTextOne = "Merchant";
                        AppPrefs.cachedTextTwo = new StringBuilder("").append(productItem.getMerchantInfo().getProfileId()).toString();
                        AnalyticsTracker.trackProduct(context, productItem.getDealId(),
                                productItem.getBasicInfo().getDealTitle(),
                                productItem.getProductPrice().getAppDiscountPrice(),
                                categoryOrder,
                                productItem.getMerchantInfo().getProfileId(),
                                "Merchant");
                    }
                }
            });
        }
    }
}
