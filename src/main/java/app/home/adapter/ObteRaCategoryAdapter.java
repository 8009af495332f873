/*
 * Shows the top-level ObteraCategory grid. Each card holds the Bangla block name and a Glide image
 * with full disk caching. Tapping a card runs CategoryClickListener, which reads this adapter's
 * items and context to open the mid-page screen, so the context has to be a HomeActivity.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.remote.model.ObteraCategory;

import java.util.List;

public class ObteRaCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Read directly by CategoryClickListener, which passes the whole list to the fragment it
     * opens.
     */
    public List<ObteraCategory> items;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView image;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.obteRaCategoryHomePageTextView);
            this.image = (ImageView) view.findViewById(R.id.obteRaCategoryHomePageImageView);
            // The click target is this card, not the row's root view.
            this.card = (CardView) view.findViewById(R.id.obteRaCardView);
        }
    }

    public ObteRaCategoryAdapter(List<ObteraCategory> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // Any exception while binding is printed and skipped, which can leave a row part-filled;
        // for example, if the image call throws, the title is set but no click listener is
        // attached.
        try {
            categoryViewHolder.title.setText(this.items.get(position).getBlockNameBangla());
            Glide.with(this.context).load(this.items.get(position).getImageUrl()).thumbnail(0.1f).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(categoryViewHolder.image);
            categoryViewHolder.card.setOnClickListener(new CategoryClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated from the parent's context, not the stored one.
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chal_dal_home_category, viewGroup, false));
    }
}
