package app.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.remote.model.MerchantPriceRange;
import app.remote.model.PriceRange;

import app.util.ViewInflater;

import java.util.List;

/**
 * Shows ranges whenever it is non-empty. bngRanges is used only when ranges is empty. Both lists
 * must be non-null.
 */
public class PriceFilterAdapter extends RecyclerView.Adapter {

    public List<PriceRange> ranges;

    public List<MerchantPriceRange> bngRanges;

    /**
     * Static, so the last value set is shared by every instance. It must be set before any row is
     * clicked.
     */
    public static PriceClickListener listener;

    public PriceFilterAdapter(List<PriceRange> ranges, List<MerchantPriceRange> bngRanges, Context context) {

        this.ranges = ranges;

        this.bngRanges = bngRanges;

    }

    public class PriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView maxView;
        public TextView minView;

        public PriceViewHolder(View itemView) {
            super(itemView);

            maxView = (TextView) itemView.findViewById(R.id.textViewAdapterMax);

            minView = (TextView) itemView.findViewById(R.id.textViewAdapterMin);

            itemView.setClickable(true);

            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while the adapter is being updated.
            listener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public int getItemCount() {

        if (ranges.size() != 0){

            return ranges.size();

        }else {

            return bngRanges.size();

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // This check must stay in step with getItemCount, or rows would index the wrong list.
        if (ranges.size() == 0){

            ((PriceViewHolder) holder).minView.setText(ViewInflater.newBuilder(" ৳ ").append(bngRanges.get(position).getMinRangeBng().toString()).toString());

            ((PriceViewHolder) holder).maxView.setText(ViewInflater.newBuilder(" ৳ ").append(bngRanges.get(position).getMaxRangeBng().toString()).toString());

        }else {

            ((PriceViewHolder) holder).minView.setText(ViewInflater.newBuilder(" ৳ ").append(ranges.get(position).getMinRangeBng().toString()).toString());

            ((PriceViewHolder) holder).maxView.setText(ViewInflater.newBuilder(" ৳ ").append(ranges.get(position).getMaxRangeBng().toString()).toString());

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewInflater.inflate(parent, R.layout.pricefilter_layout, parent, false);

        return new PriceViewHolder(view);
    }

    public interface PriceClickListener {
        void onItemClick(int position, View v);
    }
}
