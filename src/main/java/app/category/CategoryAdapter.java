/*
 * Shows category cards, each with a title and an image fetched by Glide, and passes taps to an
 * outside listener. onCreateViewHolder inflates the card and wires the click handler once per
 * view. onBindViewHolder fills that view for a position. Each tap goes through the holder to
 * itemClickListener with the item's current adapter position.
 */
package app.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import f.a.a.a.h.i.category.CategoryModel;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public List<CategoryModel> categories;
    /**
     * Must be set before the first tap, because the holder calls it without a null check.
     */
    public OnItemClickListener itemClickListener;


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageCategory);
            titleView = itemView.findViewById(R.id.textViewCategory);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the item's current place in the list rather than the one
            // seen at bind time, so the caller can index categories with it.
            itemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public CategoryAdapter(List<CategoryModel> categories) {
        this.categories = categories;
    }


    @Override
    public int getItemCount() {
        return this.categories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder myHolder = (CategoryViewHolder) holder;
        myHolder.titleView.setText(categories.get(position).getCategory());
        // Glide resizes the image to 300 by 200 pixels. thumbnail(0.1f) first shows a copy at a
        // tenth of that size while the full image loads.
        RequestOptions options = new RequestOptions().override(300, 200);
        Glide.with(myHolder.itemView.getContext()).load(categories.get(position).getImageLink()).thumbnail(0.1f).apply(options).into(myHolder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_wise_cardview, parent, false));
    }

}
