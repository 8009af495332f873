/*
 * Shows an array of size strings as buttons in a RecyclerView. Taps are reported by adapter
 * position to a listener that may be null.
 */
package app.shop.main.core.feed.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {

    /**
     * Public, and read directly by getItemCount and onBindViewHolder. After replacing it, a notify
     * call is needed for the list to redraw.
     */
    public String[] sizes;
    public OnSizeClickListener listener;

    public interface OnSizeClickListener {
        void onSizeClick(View view, int position);
    }

    public SizeAdapter(Context context, String[] sizes) {
        this.sizes = sizes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_select_size_button, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each label is trimmed, so " M" shows as "M".
        holder.button.setText(sizes[position].trim());
    }

    @Override
    public int getItemCount() {
        return sizes.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.sizebutton_adapter_button);
            // The listener is read at click time, so it can be set after holders exist. A position
            // of -1 (NO_POSITION) during a pending layout change is skipped rather than passed on.
            button.setOnClickListener(view -> {
                if (listener != null && getAdapterPosition() >= 0) {
                    listener.onSizeClick(view, getAdapterPosition());
                }
            });
        }
    }
}
