/*
 * Lists mid-page category blocks as cards with a title and an image, and gives each card a
 * CategoryClickListener that navigates to that block. onCreateViewHolder stores the parent's
 * context in a shared field. onBindViewHolder passes that context to Glide, and the click listener
 * reads it later. Binding therefore relies on a holder having been created first, which
 * RecyclerView always does.
 */
package app.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.remote.model.MidPageCategory;

import java.util.List;

public class MidPageCategoryAdapter extends RecyclerView.Adapter {
    public List<MidPageCategory> blocks;
    /**
     * Filled from the parent view in onCreateViewHolder, and null until the first view is created.
     */
    public Context context;


    public MidPageCategoryAdapter(List<MidPageCategory> blocks) {
        this.blocks = blocks;
    }


    public class MidPageCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public CardView cardView;

        public MidPageCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.obteRaCategoryMidPageTextView);
            imageView = itemView.findViewById(R.id.obteRaCategoryMidPageImageView);
            cardView = itemView.findViewById(R.id.obteRaMidCardView);

        }
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MidPageCategoryViewHolder myHolder = (MidPageCategoryViewHolder) holder;


        myHolder.titleView.setText(blocks.get(position).getBlockNameBangla());

        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk, so
        // a row scrolled back into view need not fetch its image again.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(blocks.get(position).getImageUrl()).thumbnail(0.1f).apply(options).into(myHolder.imageView);

        // A new listener is made on every bind and keeps the position given here, so it always
        // points at the block last bound to this card.
        myHolder.cardView.setOnClickListener(new CategoryClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MidPageCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.obtera_mid_page_category_row, parent, false));
    }

}
