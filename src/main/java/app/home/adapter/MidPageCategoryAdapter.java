/*
 * Lists ObteraCategory entries on the mid-page category screen. Each row shows the Bangla block
 * name and a center-cropped Glide image. Each bound row gets a CategoryMenuClickListener for its
 * position, and that listener reads the callback field, so callback must be assigned before a tap.
 */
package app.home.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.remote.model.ObteraCategory;

import java.util.List;

public class MidPageCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class MidPageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public MidPageViewHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.obteRaCategoryHomePageTextView);
            this.image = view.findViewById(R.id.obteRaCategoryHomePageImageView);
            CardView card = view.findViewById(R.id.obteRaCardView);
        }
    }

    /**
     * Empty marker type; the click listener casts it to ObteRaFragmentHolder to reach the
     * fragment.
     */
    public interface MidPageCategoryCallback {

    }

    public MidPageCategoryCallback callback;
    public LayoutInflater inflater;
    public Context context;
    public List<ObteraCategory> items;

    public MidPageCategoryAdapter(List<ObteraCategory> items, Context context) {
        this.items = items;
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every new row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MidPageViewHolder viewHolder = (MidPageViewHolder) holder;
        viewHolder.title.setText(items.get(position).getBlockNameBangla());
        // Built anew on each bind; DiskCacheStrategy.ALL keeps both the source and the resized
        // image on disk.
        RequestOptions requestOptions = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        // A thumbnail at 10% size shows first while the full image loads.
        Glide.with(this.context).load(items.get(position).getImageUrl()).thumbnail(0.1f).apply(requestOptions).into(viewHolder.image);

        // The listener is replaced on every bind, so a recycled row reports its latest position.
        viewHolder.itemView.setOnClickListener(new CategoryMenuClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MidPageViewHolder(inflater.inflate(R.layout.chal_dal_home_cat_lay_on_midpage, viewGroup, false));
    }
}
