/*
 * Shows either subcategories (mode 1) or sub-subcategories (mode 2) as chips. The list is
 * collapsed to the first limit entries plus a trailing "more" chip until that chip is tapped.
 * getItemCount and getItemViewType share one rule: when the active list is longer than limit and
 * not expanded, there are limit + 1 items and the last has view type 10. A tap on that item sets
 * expanded and redraws the list, and any other tap goes to listener. selectItem highlights one
 * sub-subcategory through its resetItem flag, which onBindViewHolder turns into a pressed
 * background.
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
import f.a.a.a.h.i.category.SubSubCategoryModel;

import java.util.List;

public class SubSubCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Index in subSubCategories currently highlighted, or -1 before any selection.
     */
    public int selectedPosition = -1;
    public List<SubSubCategoryModel> subSubCategories;

    public List<SubAndSubSubModel> subCategories;

    /**
     * Nothing in this adapter sets it back to false, so once expanded the list stays fully shown.
     */
    public boolean expanded = false;
    /**
     * 1 selects subCategories and 2 selects subSubCategories. Any other value gives zero items.
     */
    public int mode;
    public int limit = 8;

    public SubSubCategoryAdapter(List<SubAndSubSubModel> subCategories, List<SubSubCategoryModel> subSubCategories, String categoryName, int selectedSubSubPosition, int selectedSubCategoryPosition, int mode) {
        this.subSubCategories = subSubCategories;
        this.subCategories = subCategories;
        this.mode = mode;
    }


    public interface SubSubCategoryClickListener {
        void onItemClick(int position, View view);
    }

    public SubSubCategoryClickListener listener;

    public class SubSubCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;

        public SubSubCategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_sub_name);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // the trailing "more" item expands the list instead of selecting
            if (getAdapterPosition() == limit && !expanded) {
                expanded = true;
                notifyDataSetChanged();
            } else {
                // listener must be set before any tap on a regular item.
                listener.onItemClick(getAdapterPosition(), v);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 12 entries, not expanded, give 8 + 1 = 9 items, with position 8 as "more".
        // After expanding there are 12. With exactly 8 entries there is no "more" item and the
        // count is 8.
        if (mode == 1) {
            if (subCategories.size() <= limit) {
                return subCategories.size();
            } else {
                if (expanded)
                    return subCategories.size();
                else
                    return limit + 1;
            }
        } else if (mode == 2) {
            if (subSubCategories.size() <= limit) {
                return subSubCategories.size();
            } else {
                if (expanded)
                    return subSubCategories.size();
                else
                    return limit + 1;
            }
        }
        return 0;
    }

    // 10 marks the "more" item shown at position limit while collapsed
    @Override
    public int getItemViewType(int position) {
        if (mode == 1) {
            if (subCategories.size() > limit) {
                if (position == limit && !expanded) {
                    return 10;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else if (mode == 2) {
            if (subSubCategories.size() > limit) {
                if (position == limit && !expanded) {
                    return 10;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        final SubSubCategoryViewHolder myHolder = (SubSubCategoryViewHolder) holder;
        // The "more" item (type 10) is given no data, so only type 0 rows are filled.
        if (myHolder.getItemViewType() == 0) {
            if (mode == 1)
                myHolder.nameView.setText(subCategories.get(position).getSubCategoryName());
            else {
                // Only mode 2 sets a background, picked from the entry's resetItem flag.
                if (subSubCategories.get(position).isResetItem()) {
                    myHolder.nameView.setBackgroundResource(R.drawable.pressed_button_sub_cat);
                } else {
                    myHolder.nameView.setBackgroundResource(R.drawable.button_sub_cat);
                }
                myHolder.nameView.setText(subSubCategories.get(position).getSubSubCategoryName());
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;

        // Type 10 uses a separate "more" layout, but the holder class is shared, so one click
        // handler serves both kinds of item.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_category_sub, parent, false);
        } else if (viewType == 10) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_category_more, parent, false);
        }


        return new SubSubCategoryViewHolder(v);
    }


    public void selectItem(int position) {
        // Positions outside subSubCategories are ignored and cause no redraw.
        if (position >= 0 && position < subSubCategories.size()) {
            subSubCategories.get(position).setResetItem(true);
            if (selectedPosition != -1) {
                subSubCategories.get(selectedPosition).setResetItem(false);
            }
            selectedPosition = position;
            // A full refresh, so both the newly and the formerly flagged rows rebind with the
            // matching background.
            notifyDataSetChanged();
        }
    }
}
