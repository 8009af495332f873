package app.category.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment;

import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.wishlist.db.WishlistDbHelper;
import app.brivatro.theme.Trigger;
import app.network.client.AudioRecorder;
import app.product.model.Product;
import app.util.ViewInflater;

import java.util.List;

/**
 * Adapter for wishlist rows. A null entry in items is drawn as the loading footer instead of a
 * product row.
 */
public class WishlistAdapter extends RecyclerView.Adapter {

    public List<Product> items;
    public Context context;

    public boolean loading;
    public Trigger loadMoreListener;
    /**
     * Static, so the last listener assigned is shared by every instance. It must be set before any
     * row is tapped, because WishlistViewHolder.onClick calls it directly.
     */
    public static WishlistItemClickListener clickListener;

    public int lastVisiblePos,firstVisiblePos;
    /**
     * How many rows from the end of the list the next page is requested.
     */
    public int loadMoreThreshold = 6;

    public String merchantAwardName;
    public String merchantAwardTier;
    public int merchantRating;
    public WishlistDbHelper wishlistDb;


    public WishlistAdapter(List<Product> items, RecyclerView recyclerView, Context context) {
        this.items = items;
        this.context = context;


        // Paging on scroll works only with a LinearLayoutManager. Any other layout manager gets no
        // scroll listener.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // firstVisiblePos holds the total item count here. With 20 items and last
                    // visible position 14, 20 <= 14 + 6, so the listener fires.
                    firstVisiblePos = linearLayoutManager.getItemCount();
                    lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                    // Request more items once the end of the list is within the threshold
                    if (!loading && (firstVisiblePos <= lastVisiblePos + loadMoreThreshold) ) {
                        if (loadMoreListener != null) {
                            loadMoreListener.fire();
                        }
                        // loading stays true until a caller resets it, as WishlistCallback does on
                        // every outcome. It is set even when no listener is attached, which stops
                        // further firing.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for a product row, 0 for the loading footer (null item)
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            View v = ViewInflater.inflate(parent, R.layout.layout_wishlistadapter, parent, false);
            vh = new WishlistViewHolder(v);
        } else {
            View v = ViewInflater.inflate(parent, R.layout.progress_item, parent, false);
            vh = new WishlistProgressViewHolder(v);
        }
        return vh;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A new helper is created on every bind. The click listeners below read this field, so
        // they use whichever helper was bound last.
        wishlistDb = new WishlistDbHelper(context);
        AppPrefs appPrefs = new AppPrefs(context);

        if (holder instanceof WishlistViewHolder) {

            // Set data to textview and imageview

            ((WishlistViewHolder) holder).titleText.setText(items.get(position).getBasicInfo().getDealTitle());
            ((WishlistViewHolder) holder).priceText.setText(ViewInflater.newBuilder(" ৳ ").append(PriceFormatter.format(items.get(position).getProductPrice().getAppDiscountPrice())).append(" /-").toString());
            // When the list is non-null, index 0 is read, so the list must hold at least one link.
            // A null list starts no image load for this row.
            if (items.get(position).getImageInfo().getSmallImagesLink() != null) {
                Glide.with(context)
                        .load((String) items.get(position).getImageInfo().getSmallImagesLink().get(0))
                        .thumbnail(0.1f)
                        .into(((WishlistViewHolder) holder).productImage);
            }

            // Set ranking flag and merchant name to textview

            merchantAwardName = "" + items.get(position).getMerchantInfo().getMerchantAwardName();
            merchantAwardTier = "" + items.get(position).getMerchantInfo().getMerchantAwardName();
            merchantRating = items.get(position).getMerchantInfo().getMerchantRating();
            String merchantCompanyName = "" + items.get(position).getMerchantInfo().getCompanyName();

            ((WishlistViewHolder) holder).merchantNameText.setText(merchantCompanyName);
            ((WishlistViewHolder) holder).rankLayout.removeAllViews();

            // The icons are rebuilt on each bind after removeAllViews, so recycled rows don't pile
            // up icons. Each rating point adds one 28x28 pixel icon, or a plain View when the
            // award matches neither branch.
            try {
                for (int x = 0; x < merchantRating; x++) {
                    View ranking = new View(context);
                    if (merchantAwardName.equals("Gold")) {
                        ranking.setBackgroundResource(R.drawable.gold);
                        ranking.setLayoutParams(new LinearLayout.LayoutParams(28,28));
                    } else if (merchantAwardTier.equals("Diamond")) {
                        ranking.setBackgroundResource(R.drawable.blue_diamond);
                        ranking.setLayoutParams(new LinearLayout.LayoutParams(28,28));
                    }
                    ((WishlistViewHolder) holder).rankLayout.addView(ranking);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Set product rating
            ((WishlistViewHolder) holder).ratingBar.setRating(0f);

            // A null or zero rating leaves the bar at the 0 set above. A non-numeric string makes
            // Float.valueOf throw, and nothing here catches it.
            if (items.get(position).getBasicInfo().getProductRating() != null) {
                if (!(Float.valueOf(items.get(position).getBasicInfo().getProductRating())== 0f)) {
                    ((WishlistViewHolder) holder).ratingBar.setRating(Float.valueOf(items.get(position).getBasicInfo().getProductRating()));
                    // The cast assumes the progress drawable is a LayerDrawable with at least
                    // three layers. Layer 2 is tinted orange, and layers 0 and 1 grey.
                    LayerDrawable wishListPRB = (LayerDrawable) ((WishlistViewHolder) holder).ratingBar.getProgressDrawable();
                    wishListPRB.getDrawable(2).setColorFilter(Color.parseColor("#f05a2b"), PorterDuff.Mode.SRC_ATOP);
                    wishListPRB.getDrawable(0).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                    wishListPRB.getDrawable(1).setColorFilter(Color.parseColor("#9E9E9E"), PorterDuff.Mode.SRC_ATOP);
                }
            }

            // Heart icon click removes the product from the wishlist;
            // the handling depends on whether the user is logged in.

            if (appPrefs.isLoggedIn()) {
                ((WishlistViewHolder) holder).favoriteButton.setOnClickListener(new View.OnClickListener() {
                    // position is captured at bind time. The notifyDataSetChanged below rebinds
                    // every row, so the captured positions match the list again after a removal.
                    @Override
                    public void onClick(View view) {
                        // If item exists in wishlistDb, remove it
                        if (wishlistDb.findDealId(items.get(position).getDealId()) > 0) {
                            // While AudioRecorder.isRecording is set, the click neither deletes
                            // nor removes the row.
                            if (!AudioRecorder.isRecording) {
                                wishlistDb.deleteByDealId(items.get(position).getDealId());
                                AudioRecorder.isPaused = true;
                            }
                        }
                        // If item doesn't exist in wishlistDb, add it
                        if (wishlistDb.findId(items.get(position).getDealId()) < 0) {
                            wishlistDb.insertId(items.get(position).getDealId());
                        }

                        if (!AudioRecorder.isRecording) {
                            // The count is blanked first, so it stays blank if the formatting
                            // below throws.
                            WishlistFragment.totalCountView.setText(" ");
                            items.remove(position);
                            notifyItemRemoved(holder.getAdapterPosition());
                            // Refresh the positions after the removed item
                            notifyItemRangeChanged(position, items.size());
                            // Notify data set changed
                            notifyDataSetChanged();

                            // decrease total count
                            try {
                                // totalCount is decremented in place. Once it reaches 0, the shown
                                // count falls back to the remaining list size.
                                if (WishlistFragment.totalCount > 0) {
                                    WishlistFragment.totalCountView.setText(PriceFormatter.format(String.valueOf(--WishlistFragment.totalCount)));
                                } else {
                                    WishlistFragment.totalCountView.setText(PriceFormatter.format(String.valueOf(items.size())));
                                }
                            } catch (Exception exception) {
                            }
                        }
                    }
                });

            } else {

                ((WishlistViewHolder) holder).favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If item exists in wishlistDb, remove it
                        if (wishlistDb.findDealId(items.get(position).getDealId()) > 0) {
                            wishlistDb.deleteByDealId(items.get(position).getDealId());
                        }
                        // The logged-out path always removes the row. It shows the list size as
                        // the count and leaves WishlistFragment.totalCount unchanged.
                        WishlistFragment.totalCountView.setText(" ");
                        items.remove(position);
                        notifyItemRemoved(holder.getAdapterPosition());
                        // Refresh the positions after the removed item
                        notifyItemRangeChanged(position, items.size());
                        // Notify data set changed
                        notifyDataSetChanged();
                        // set total count
                        WishlistFragment.totalCountView.setText(PriceFormatter.format(String.valueOf(items.size())));
                    }
                });
            }

        } else {
            ((WishlistProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // This includes the null footer entry while one is present.
        return items.size();
    }

    public interface WishlistItemClickListener {
        void onItemClick(int position, View v);
    }


    /**
     * A tap on the whole row reports the adapter position, which is NO_POSITION (-1) while the row
     * is being removed.
     */
    public class WishlistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText;
        public TextView priceText;
        public TextView merchantNameText;
        public ImageView productImage;
        public ImageView favoriteButton;
        public RatingBar ratingBar;
        public LinearLayout rankLayout;

        public WishlistViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.textViewTitleWishListAll);
            priceText = itemView.findViewById(R.id.textViewPriceWishlistAll);
            productImage = itemView.findViewById(R.id.wishlistProductImage);
            favoriteButton = itemView.findViewById(R.id.wishlistFavUnfav);
            merchantNameText = itemView.findViewById(R.id.wishlist_textView_merchant_name);
            ratingBar = itemView.findViewById(R.id.wishListProductRating);
            rankLayout = itemView.findViewById(R.id.wishlist_ratinBar_merchant_ranking);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            clickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public static class WishlistProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public WishlistProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

}
