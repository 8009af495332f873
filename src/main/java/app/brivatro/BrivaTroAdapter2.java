/*
 * Feeds a RecyclerView a list of BrivaTroInfo products followed by one extra footer row. Each
 * position is its own view type, so onCreateViewHolder tells the footer apart by comparing the
 * type with the list size, and onBindViewHolder fills only product rows with an image and prices.
 * Clicks on either kind of row go to the single static OnItemClickListener, tagged 0 for a product
 * and 1 for the footer.
 */
package app.brivatro;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import app.talrador.BrivaTroInfo;
import app.analytics.PriceFormatter;

public class BrivaTroAdapter2 extends RecyclerView.Adapter {
    public List<BrivaTroInfo> products;
    /**
     * Static, so one listener is shared by every instance of this adapter; it must be set before
     * any row is clicked, because both holders call it without a check.
     */
    public static OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // One more than the product count: the last position, equal to products.size(), is the
        // footer.
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row's type unique; with three products the types are
        // 0, 1 and 2, and the footer's type is 3, which onCreateViewHolder matches against
        // products.size().
        return position;
    }

    public BrivaTroAdapter2(List<BrivaTroInfo> products) {
        this.products = products;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Marks the holder as not recyclable, so it is not handed back to the pool for reuse at
        // another position.
        viewHolder.setIsRecyclable(false);
        if (viewHolder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
            final BrivaTroInfo product = products.get(position);

            // Loads the first small image link with a 10% thumbnail and 16-pixel rounded corners;
            // null is passed when the image info is null or its link list is null or empty.
            Glide.with(productViewHolder.itemView.getContext()).
                    load(product.getImageInfo() == null || product.getImageInfo().getSmallImagesLink() == null || product.getImageInfo().getSmallImagesLink().isEmpty() ? null : (String) product.getImageInfo().getSmallImagesLink().get(0))
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().transform(new RoundedCorners(16)))
                    .into(productViewHolder.productImage);

            // Order counts are read but not shown
            product.getBasicInfo().getDealQtn();
            product.getBrivaTroOrderInfo().getPlaceOrder();
            product.getBrivaTroOrderInfo().getConfirmOrder();
            product.getBasicInfo().getQtnAfterBooking();

            int priceAfter = product.getProductPrice().getAppDiscountPrice();
            int priceBefore = product.getProductPrice().getRegularPrice();
            productViewHolder.price.setText("৳" + PriceFormatter.format(priceAfter));
            // The struck-through regular price shows only when the discount is lower and the
            // regular price is under 10000: 450 against 500 shows both, while 9000 against 12000,
            // or 500 against 500, hides it.
            if (priceAfter < priceBefore && priceBefore < 10000) {
                productViewHolder.priceBefore.setVisibility(View.VISIBLE);
                productViewHolder.priceBefore.setPaintFlags(productViewHolder.priceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                productViewHolder.priceBefore.setText("৳" + PriceFormatter.format(priceBefore));
            } else
                productViewHolder.priceBefore.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Since the type is the position, the footer layout is inflated only for the last position
        // and every other position gets the product layout.
        return viewType == products.size() ?
                new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_brivatro_footer_dealdetails, parent, false)) :
                new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_flash_sale_adapter_view, parent, false));
    }


    // Holder for a flash deal product item
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView productImage;
        public TextView price;
        public TextView priceBefore;

        public ProductViewHolder(final View gridItem) {
            super(gridItem);
            productImage = gridItem.findViewById(R.id.flash_sale_product_image);
            // Looked up but not used
            TextView qntReleased = gridItem.findViewById(R.id.flash_deal_ordered_products);
            TextView claimedTextView = gridItem.findViewById(R.id.flash_sale_claimed_percentage);
            price = gridItem.findViewById(R.id.flash_sale_price);
            priceBefore = gridItem.findViewById(R.id.flash_sale_price_before);
            ProgressBar progressBar = gridItem.findViewById(R.id.flash_sale_progressBar);
            gridItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(this.getAdapterPosition(), v, 0);
        }

    }


    // For Footer of the List
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FooterViewHolder(final View gridItem) {
            super(gridItem);
            gridItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Type id 1 lets the listener tell a footer click from a product click, which uses 0.
            itemClickListener.onItemClick(this.getAdapterPosition(), v, 1);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View v, int viewTypeId);
    }
}
