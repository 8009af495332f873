/*
 * RecyclerView adapter that shows one square image per URL in a String array, building each
 * ImageView in code and loading it with Glide over a placeholder.
 */
package app.gallery;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ReviewImageAdapter extends RecyclerView.Adapter<ReviewImageAdapter.ImageViewHolder> {

    /**
     * Stores the caller's array reference; the row count and the URLs are read from it on each
     * call.
     */
    private final String[] images;

    public ReviewImageAdapter(String[] images) {
        this.images = images;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 72 dp to pixels; a density of 2.0, for example, gives 144 px per side.
        int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // These margins are raw pixels and are not scaled by density.
        params.setMargins(4, 4, 4, 4);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Glide ties the request to the view's context and shows the placeholder until the image
        // loads.
        Glide.with(holder.imageView.getContext())
                .load(images[position])
                .apply(new RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
