/*
 * Shows event offers as tappable tiles in a RecyclerView, each with a Glide-loaded round image and
 * a deal-count caption. The adapter holds the payload list passed in and a listener that the owner
 * sets after construction. Each row's click goes through its view holder to listener.onItemClick
 * with the row's adapter position.
 */
package app.home.event.list;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.analytics.PriceFormatter;
import app.home.adapter.CategoryListener;
import app.remote.model.EventPayload;


import java.util.List;

public class PromoBlockAdapter extends RecyclerView.Adapter<PromoBlockAdapter.PromoBlockViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up here after
     * a notify call.
     */
    public List<EventPayload> offers;
    /**
     * Set true by the constructor; when false, getItemCount and onBindViewHolder end in throw
     * null, which raises a NullPointerException.
     */
    public boolean ready;
    /**
     * Must be assigned before the first tap, since onClick calls it without a null check.
     */
    public CategoryListener listener;

    public PromoBlockAdapter(List<EventPayload> eventHopageListPayloads) {
        offers = eventHopageListPayloads;
        ready = true;
    }

    public class PromoBlockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView discountImage;
        public TextView discountText;

        public PromoBlockViewHolder(View itemView) {
            super(itemView);
            discountImage = itemView.findViewById(R.id.bouni_discount_img);
            discountText = itemView.findViewById(R.id.bouni_discount_txtView);
            itemView.setOnClickListener(this);
        }

        /**
         * The adapter position is passed as-is, so it can be -1 while a layout change is pending.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        if (ready) {
            return offers.size();
        }
        throw null;
    }

    @Override
    public void onBindViewHolder(PromoBlockAdapter.PromoBlockViewHolder holder, int position) {
        // Decodes each image at 300 by 200 pixels regardless of the view's size.
        RequestOptions options = new RequestOptions().override(300, 200);
        if (ready) {
            // The deal count, e.g. 12, is turned into the text "12", run through PriceFormatter,
            // and followed by a fixed Bengali suffix.
            holder.discountText.setText(PriceFormatter.format(String.valueOf(offers.get(position).getTotalDeals())) + " টি অফার!");

            // thumbnail(0.1f) shows a tenth-size version first while the full image loads.
            Glide.with(holder.itemView.getContext())
                    .load(offers.get(position).getActionImageLinkCicle())
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(holder.discountImage);
        } else
            throw null;
    }

    @Override
    public PromoBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        return new PromoBlockViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_promotional_offer_blocks, parent, false));
    }
}
