/*
 * Lists category suggestions for a single search keyword. Every row shows the same keyword as its
 * heading, with the category name and product count below it. The keyword is a public field, so
 * callers can change it and call notifyDataSetChanged without building a new adapter. Taps go
 * through each holder to the OnCategoryClickListener set afterwards, which receives the adapter
 * position.
 */
package app.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.analytics.PriceFormatter;
import app.remote.model.Category;

import java.util.List;

public class SearchCategoryAdapter extends RecyclerView.Adapter {


    private List<Category> categories;
    public String keyword;
    private OnCategoryClickListener clickListener;

    public SearchCategoryAdapter(Context context, List<Category> categories, String keyword) {
        this.categories = categories;
        this.keyword = keyword;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_search_category_adapter,
                parent, false);
        return new CategoryViewHolder(base);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {


        CategoryViewHolder holder = (CategoryViewHolder) holder_;

        // For keywords longer than one character, only the first letter is upper-cased, so "shoes"
        // becomes "Shoes". A one-character or empty keyword is shown as it is, and a null keyword
        // throws.
        if(keyword.length()>1) {
            holder.categoryNameText.setText(keyword.substring(0, 1).toUpperCase() + keyword.substring(1));
        }
        else
        {

            holder.categoryNameText.setText(keyword);
        }
        // For example, category "Bags" with count 12 gives "in Bags ( X )", where X is the
        // formatter's output for 12.
        holder.categoryCountText.setText(new StringBuilder("in ").append(categories.get(position).getCategoryName()).append(" ( ").append(PriceFormatter.format(categories.get(position).getProductCount())).append(" )").toString());

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView categoryCountText, categoryNameText;


        CategoryViewHolder(View itemView) {
            super(itemView);
            CardView cardcategory = itemView.findViewById(R.id.cardcategory);
            categoryCountText = itemView.findViewById(R.id.searchcategory);
            categoryNameText = itemView.findViewById(R.id.search_text);


            itemView.setOnClickListener(this);



        }

        @Override
        public void onClick(View view) {
            // setOnCategoryClickListener must have been called before the first tap.
            clickListener.onCategoryClick(getAdapterPosition());
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
