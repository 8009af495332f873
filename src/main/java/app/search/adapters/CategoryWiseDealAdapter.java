/*
 * Binds a list of Product deals into RecyclerView rows showing title, formatted price, first small
 * image, merchant name and a row of award badges set by merchant rating. onCreateViewHolder
 * inflates a row whose holder caches its child views, and onBindViewHolder fills them from the
 * product at that position. Row taps go from the holder to a listener registered through
 * setOnCategoryWiseDealClickListener. The constructor also opens a WishlistDbHelper on the given
 * context.
 */
package app.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;

import app.analytics.PriceFormatter;
import app.wishlist.db.WishlistDbHelper;
import app.product.model.Product;

import java.util.List;

public class CategoryWiseDealAdapter extends RecyclerView.Adapter {


    /**
     * Held as given: binding and getItemCount read it directly, so changes to it only show after a
     * matching notify call.
     */
    private List<Product> deals;
    private Context context;
    private CategoryWiseDealClickListener listener;
    private WishlistDbHelper helper;

    public CategoryWiseDealAdapter(Context context, List<Product> deals) {
        this.context = context;
        this.deals = deals;
        helper = new WishlistDbHelper(context);
        helper.openDatabase();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the parent
        // while RecyclerView does the attaching itself.
        View base = LayoutInflater.from(parent.getContext()).inflate(R.layout.elasticsearch_categorywise_dapter,
                parent, false);
        return new CategoryWiseDealViewHolder(base);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        CategoryWiseDealViewHolder holder = (CategoryWiseDealViewHolder) holder_;
        final Product deal = deals.get(position);
        holder.titleText.setText(deal.getBasicInfo().getDealTitle());
        // The discount price is formatted and shown after a fixed symbol padded with spaces.
        holder.priceText.setText(" \u09f3 " + PriceFormatter.format(deal.getProductPrice().getAppDiscountPrice()));
        // Only the first small image link is loaded, so each product needs at least one; the
        // tenth-size thumbnail shows while the full image loads.
        Glide.with(context).load(deals.get(position).getImageInfo().getSmallImagesLink().get(0)).thumbnail(0.1f).into(holder.dealImage);
        final Product dealDetails = deals.get(position);
        holder.merchantNameText.setText(dealDetails.getMerchantInfo().getCompanyName());


        int merchantRating = dealDetails.getMerchantInfo().getMerchantRating();
        String awardName = dealDetails.getMerchantInfo().getMerchantAwardName();
        // Badges are cleared first because holders are reused and would otherwise keep the
        // previous product's badges on top of the new ones.
        int i;
        // one badge per rating point
        holder.awardLayout.removeAllViews();
        // A rating of 0 or below, or a null award name, leaves the row empty; a rating of 3 with
        // "Gold" adds three gold 28 by 28 pixel views.
        if (merchantRating != 0 && awardName!=null)  {
            for (i = 0; i < merchantRating; i++) {
                try {
                    // Award names other than "Gold" and "Diamond" still add one view per point,
                    // with no background or size set.
                    View badgeView=new View(context);
                    if(awardName.equals("Gold")){

                        badgeView.setBackgroundResource(R.drawable.gold);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(28, 28);
                        badgeView.setLayoutParams(layoutParams);
                    }else if(awardName.equals("Diamond")){

                        badgeView.setBackgroundResource(R.drawable.blue_diamond);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(28, 28);
                        badgeView.setLayoutParams(layoutParams);
                    }
                    holder.awardLayout.addView(badgeView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return deals.size();
    }

    public class CategoryWiseDealViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, priceText, merchantNameText;
        private ImageView dealImage;
        private LinearLayout awardLayout;

        CategoryWiseDealViewHolder(View itemView) {
            super(itemView);

            merchantNameText = itemView.findViewById(R.id.textView_merchant_name_one);
            dealImage = itemView.findViewById(R.id.image_layout1);
            titleText = itemView.findViewById(R.id.textViewTitle_layout1);
            priceText = itemView.findViewById(R.id.textViewPrice_layout1);

            final ImageView wishlist = itemView.findViewById(R.id.wishlist_layout1);

            RelativeLayout rl = itemView.findViewById(R.id.categorywise);


            awardLayout =itemView.findViewById(R.id.award_value);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Read at tap time, so it follows moves made since binding; the listener
                        // uses it as an index into the deals list.
                        int position = getAdapterPosition();
                        listener.onCategoryWiseDealClick(position);
                    }
                }
            });
        }
    }


    public interface CategoryWiseDealClickListener {
        void onCategoryWiseDealClick(int pos);
    }

    /**
     * Can be set any time, since holders read the field only when tapped; null stops click
     * delivery.
     */
    public void setOnCategoryWiseDealClickListener(CategoryWiseDealClickListener listener) {
        this.listener = listener;
    }
}
