/*
 * Shows subcategory names as tappable text rows for a single parent category. Each bind attaches a
 * SubCategoryClickListener to the name view, handing it this adapter, the position and the holder.
 * On a tap, the listener reads the subcategory list, the parent categoryId and the view's context
 * from these.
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

public class SubCategoryAdapter extends RecyclerView.Adapter {
    public List<SubAndSubSubModel> subCategories;
    public List<SubAndSubSubModel> categories;
    /**
     * Parent category id, passed through to the click listener for navigation and analytics.
     */
    public int categoryId;


    public SubCategoryAdapter(List<SubAndSubSubModel> categories, List<SubAndSubSubModel> subCategories, int categoryId) {
        this.subCategories = subCategories;
        this.categories = categories;
        this.categoryId = categoryId;
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.subCategoryName);

        }
    }


    @Override
    public int getItemCount() {
        return subCategories.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder myHolder = (SubCategoryViewHolder) holder;

        myHolder.nameView.setText(subCategories.get(position).getSubCategoryName());


        // Only the name text is clickable, not the whole row. The listener is replaced on each
        // bind so it matches the position now shown.
        myHolder.nameView.setOnClickListener(new SubCategoryClickListener(this, position, myHolder));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_wise_product_cardview, parent, false));
    }


}
