/*
 * Lists subcategory names as short labels and forwards row taps to a listener of CategoryAdapter's
 * OnItemClickListener type, with the current adapter position. Names longer than nine characters
 * are shortened before display.
 */
package app.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import f.a.a.a.h.i.category.SubAndSubSubModel;

import java.util.List;

public class WithoutSubCategoryAdapter extends RecyclerView.Adapter {
    public List<SubAndSubSubModel> subCategories;
    /**
     * Must be assigned before the first tap, because the holder calls it without a check.
     */
    public CategoryAdapter.OnItemClickListener listener;


    public WithoutSubCategoryAdapter(List<SubAndSubSubModel> subCategories) {
        this.subCategories = subCategories;
    }

    public class WithoutSubCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;

        public WithoutSubCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textViewCategory);
            // The whole row takes the click, not only the text.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WithoutSubCategoryViewHolder h = (WithoutSubCategoryViewHolder) holder;
        // A 10-character name keeps its first 8 characters and gains "..", so it stays 10
        // characters long. A name of exactly 9 characters is shown whole.
        if (subCategories.get(position).getSubCategoryName().length() > 9) {
            h.nameView.setText(subCategories.get(position).getSubCategoryName().substring(0, 8) + "..");
        } else {
            h.nameView.setText(subCategories.get(position).getSubCategoryName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WithoutSubCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.withoutsub, parent, false));
    }

}
