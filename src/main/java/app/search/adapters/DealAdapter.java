/*
 * Shows search-result products as cards with an image, a deal id line, a title and a price, and
 * forwards card taps to a DealClickListener. The listener field is static, so the one set through
 * setOnClickListener is shared by every DealAdapter instance and holder. Each bind reads the
 * product at its position from the list passed to the constructor.
 */
package app.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.analytics.PriceFormatter;
import app.product.model.Product;

import java.util.List;

public class DealAdapter extends RecyclerView.Adapter {

    private static DealClickListener clickListener;
    private List<Product> deals;
    private Context context;

    public DealAdapter(Context context, List<Product> deals) {
        this.deals = deals;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_search_deals_adapter,
                parent, false);
        return new DealViewHolder(base);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        DealViewHolder holder = (DealViewHolder) holder_;

        RequestOptions options = new RequestOptions();
        // Glide shows this drawable resource id in the image view until the first small image link
        // has loaded.
        options.placeholder(2131230822);
        Glide.with(context).load(deals.get(position).getImageInfo().getSmallImagesLink().get(0)).apply(options).into(holder.dealImage);
        // The deal id is turned into a string, formatted, and placed after a fixed escaped label.
        holder.dealIdText.setText(new StringBuilder(" \u09a1\u09bf\u09b2\u0995\u09cb\u09a1: ").append(PriceFormatter.format(String.valueOf(deals.get(position).getDealId()))).toString());
        holder.dealTitleText.setText(deals.get(position).getBasicInfo().getDealTitle());

        // Builds the price line from a fixed escaped label, the formatted app discount price, and
        // a fixed escaped trailing character.
        holder.dealPriceText.setText(new StringBuilder("\u09ae\u09c2\u09b2\u09cd\u09af :").append(PriceFormatter.format(String.valueOf(deals.get(position).getProductPrice().getAppDiscountPrice()))).append("\u09f3").toString());
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    public interface DealClickListener {
        void onDealClick(int position);
    }

    public void setOnClickListener(DealClickListener clickListener_) {
        clickListener = clickListener_;
    }


    public class DealViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView dealImage;
        private TextView dealIdText, dealTitleText, dealPriceText;


        DealViewHolder(View itemView) {
            super(itemView);
            CardView gotodealdetails = itemView.findViewById(R.id.gotodealdetails);
            dealImage = itemView.findViewById(R.id.dealimage);
            dealIdText = itemView.findViewById(R.id.dealid);
            dealTitleText = itemView.findViewById(R.id.dealtitle);
            dealPriceText = itemView.findViewById(R.id.dealprice);

            // The whole row is the tap target, and the holder itself handles the click.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // setOnClickListener must have been called before any tap. The listener receives the
            // holder's current adapter position.
            clickListener.onDealClick(getAdapterPosition());
        }
    }
}
