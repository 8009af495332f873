/*
 * Shows a horizontal strip of catalog images from an array of urls, loading each one with Glide. A
 * tap on an image reports its index to listener, if one is set. EarnMoneyAdapter creates one of
 * these for each catalog row it binds.
 */
package app.ui.catalog.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ResellImageAdapter extends RecyclerView.Adapter {

    public String[] imageUrls;

    public OnItemClickListener listener;

    /**
     * Only the url array is kept; the context argument is not stored.
     */
    public ResellImageAdapter(String[] imageUrls, Context context) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        // One row per url, so the array must not be null.
        return imageUrls.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resell_catalog_view_one_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;

        // Glide caches both the source and the resized images on disk, and a 10% size thumbnail is
        // shown while the full image loads.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(viewHolder.itemView.getContext()).load(imageUrls[position]).thumbnail(0.1f).apply(options).into(viewHolder.imageView);
    }

    public interface OnItemClickListener {
        void onImageClick(View view, int imagePosition);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Read at click time, so the index matches the url array even after the
                        // list changes.
                        int position = getAdapterPosition();
                        listener.onImageClick(view, position);
                    }
                }
            });

        }
    }
}
