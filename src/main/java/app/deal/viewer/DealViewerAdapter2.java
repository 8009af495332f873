/*
 * Adapts a list of Product objects into clickable cards that show the title, the discounted app
 * price and the first large image. The favourite deal ids are read once from the wishlist database
 * in the constructor, so later wishlist changes are not seen by this adapter instance. Card taps
 * are passed to clickListener together with the item's adapter position.
 */
package app.deal.viewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.analytics.PriceFormatter;
import app.wishlist.db.WishlistDbHelper;
import app.product.model.Product;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class DealViewerAdapter2 extends RecyclerView.Adapter
{
   
    public Context context;
    /**
     * This is the caller's own list; changes to it show only after a notify call on this adapter.
     */
    public List<Product> deals ;
    /**
     * Optional; taps do nothing while it is null.
     */
    public OnItemClickListener clickListener;
    public WishlistDbHelper favouriteStore;    
    public ArrayList<Integer> favouriteIds;
  
    public DealViewerAdapter2(Context c,List<Product> deals)
    {
        this.deals = deals;
        this.context = c;
        favouriteStore = new WishlistDbHelper(c);
        favouriteIds = favouriteStore.getDealIds();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {      
        // Inflates with the stored context rather than the parent's and does not attach the row,
        // because RecyclerView adds it.
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_view_cart_frequently_bought, parent, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder vh = (ViewHolder) holder;
        Product product = deals.get(position);
        vh.productName.setText(product.getBasicInfo().getDealTitle());
        // The price text is the currency sign, a space, then the formatted app discount price.
        String price = "৳ " + PriceFormatter.format(product.getProductPrice().getAppDiscountPrice(), true);
        vh.productPrice.setText(price);
        favouriteIds.contains(product.getDealId());
        // An empty image list gives a null url, so Glide shows only the placeholder.
        String url = product.getImageInfo().getLargeImagesLink().isEmpty() ? null : product.getImageInfo().getLargeImagesLink().get(0);

        // Glide clears any earlier request on a recycled image view before starting this one, so a
        // reused card does not end up showing another product's image.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.ad_placeholder_220)).into(vh.productImage);
       
    }

    @Override
    public int getItemCount()
    {
        return deals.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView productImage ;    
        public TextView  productName;
        public TextView  productPrice;
        public CardView cardView;
        public ViewHolder(final View itemView)
        {
            super(itemView);
            
            cardView = (CardView)itemView.findViewById(R.id.deal_viewer_cardView);
            productImage = (ImageView)itemView.findViewById(R.id.deal_viewer_product_image);
            ImageView favouriteIcon = (ImageView)itemView.findViewById(R.id.deal_viewer_product_fav_icon); 
            productName = (TextView)itemView.findViewById(R.id.deal_viewer_product_name);     
            productPrice = (TextView)itemView.findViewById(R.id.deal_viewer_product_price); 
           
            cardView.setOnClickListener(new View.OnClickListener() {
            
                @Override
                public void onClick(View view)
                {
                    if (clickListener != null)
                    {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is being removed or updates are pending, and that value is passed on as
                        // it is.
                        clickListener.onItemClick(view, getAdapterPosition());
                    }

                }
            });
        }
        
        
    }
}
