/*
 * Shows a list of string options and highlights the one at selectedPosition. A row click goes to
 * the ItemClickListener with the clicked position and the previously clicked position; the
 * listener, not the adapter, updates selectedPosition and refreshes the list.
 */
package app.groupbuy.listing2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.util.ViewInflater;

import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter {

    public List<String> items;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;
    /**
     * Holds the position of the last clicked row, or -1 before any click.
     */
    public int previousPosition = -1;
    public ItemClickListener listener;

    public OptionListAdapter(Context context, List<String> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(ViewInflater.inflate(parent, R.layout.content_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        viewHolder.label.setText(items.get(position));
        // Every bound row has its background set, so a recycled view never keeps an old highlight.
        if(selectedPosition==position) {
            viewHolder.label.setBackgroundResource(R.color.placeholder_bg);
        } else {
            viewHolder.label.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position, int previousPosition);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public OptionViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.contentTv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before the first click. It receives the old
                    // previousPosition, which is updated only after the call: clicking row 2 after
                    // row 0 sends (2, 0).
                    listener.onItemClick(getAdapterPosition(), previousPosition);
                    previousPosition = getAdapterPosition();
                }
            });
        }
    }
}
