/*
 * Shows one Glide-loaded image per model, taken from its image URL, with a placeholder drawable
 * while loading. The list is held by reference, so the owner's edits appear once it notifies the
 * adapter.
 */
package app.bogo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;

import app.util.ViewInflater;
import f.a.a.a.h.i.b5.voucher.BogoInfoDataModel;

import java.util.List;

public class BogoInfoAdapter extends RecyclerView.Adapter<BogoInfoAdapter.BogoInfoViewHolder> {

    public List<BogoInfoDataModel> items;
    public Context context;
    public BogoInfoClickListener clickListener;

    public BogoInfoAdapter(List<BogoInfoDataModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public interface BogoInfoClickListener {
    }

    public class BogoInfoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BogoInfoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bogo_info_image);
        }
    }

    @Override
    public BogoInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BogoInfoViewHolder(ViewInflater.inflate(parent, R.layout.item_view_bogo_info, parent, false));
    }

    @Override
    public void onBindViewHolder(BogoInfoViewHolder holder, int position) {
        Glide.with(context)
                .load(items.get(position).getImageUrl())
                .placeholder(R.drawable.ad_placeholder_220)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }
}
