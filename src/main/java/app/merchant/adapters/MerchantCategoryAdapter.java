/*
 * Shows merchant categories as image-and-name cells. On a tap, it opens a MerchantViewFragment for
 * that category in the host fragment's container. Binding reads this adapter's categories list,
 * but the click handler reads categoryList from the fragment held by the click listener's
 * callback, so both lists must keep the same order. clickListener must be set to a
 * MerchantCategoryClickTarget before any tap, because onClick casts it to that type.
 */
package app.merchant.adapters;

import android.view.LayoutInflater;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment;

import app.merchant.callbacks.CategoryProductsCallback;
import app.merchant.callbacks.CategoryProductsCallback.MerchantCategoryClickTarget;
import app.remote.model.MerchantCategory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import androidx.fragment.app.FragmentManager;

public class MerchantCategoryAdapter extends RecyclerView.Adapter {
    public List<MerchantCategory> categories;
    public Context context;
    /**
     * Reset and overwritten on every bind, so it holds the last bound position rather than a user
     * selection.
     */
    public int selectedPosition;
    /**
     * Not set by the constructor; a null listener makes onClick throw when it reads the target's
     * callback.
     */
    public CategoryClickListener clickListener;

    public MerchantCategoryAdapter(List<MerchantCategory> arrayList, Context ctx) {
        this.categories = arrayList;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_merchant_category_adapter, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        selectedPosition = -1;

        // RecyclerView never binds at -1, so this block always runs.
        if (position != -1) {
            selectedPosition = position;
            categoryViewHolder.categoryNameView.setVisibility(View.VISIBLE);
            // Label precedence is sub-sub-category, then sub-category, then category, with null or
            // "0" meaning absent. Example: sub-sub "0" and sub "Shoes" show "Shoes"; if all three
            // are absent, the label is hidden.
            if (categories.get(position).getSubSubCategory() != null && !categories.get(position).getSubSubCategory().equals("0")) {
                categoryViewHolder.categoryNameView.setText(categories.get(position).getSubSubCategory());
            } else if (categories.get(position).getSubCategory() != null && !categories.get(position).getSubCategory().equals("0")) {
                categoryViewHolder.categoryNameView.setText(categories.get(position).getSubCategory());

            } else if (categories.get(position).getCategory() != null && !categories.get(position).getCategory().equals("0")) {

                categoryViewHolder.categoryNameView.setText(categories.get(position).getCategory());
            } else {
                categoryViewHolder.categoryNameView.setVisibility(View.GONE);
            }
            // A failed load and a null image URL both show the placeholder.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ad_placeholder_220)
                    .fallback(R.drawable.ad_placeholder_220).centerCrop();
            Glide.with(context).
                    load(categories.get(position).getmCategoryImage()).
                    apply(options).
                    into(categoryViewHolder.logoImage);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface CategoryClickListener {
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView logoImage;
        public TextView categoryNameView;

        public CategoryViewHolder(View view) {
            super(view);
            this.logoImage = (ImageView) view.findViewById(R.id.headerLogoContent);
            this.categoryNameView = (TextView) view.findViewById(R.id.merchant_category_name);

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The listener is read at click time, so setting it after binding still takes effect.
            CategoryClickListener listener = MerchantCategoryAdapter.this.clickListener;
            int currentPosition = getAdapterPosition();
            // NO_POSITION occurs while the holder is being removed or is not yet laid out; a tap
            // then does nothing.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            MerchantCategoryClickTarget merchantCategoryClickTarget = (MerchantCategoryClickTarget) listener;
            CategoryProductsCallback callback = merchantCategoryClickTarget.callback;

            // Picks the deepest level whose id and all parent ids are non-zero, and passes that
            // level's name as the title. Example: ids 5, 12, 0 skip this branch and open with
            // sub-category 12, sub-sub 0 and the sub-category name.
            if (callback.fragment.categoryList.get(currentPosition).getCategoryId() != 0 && callback.fragment.categoryList.get(currentPosition).getSubCategoryId() != 0
                    && callback.fragment.categoryList.get(currentPosition).getSubSubCategoryId() != 0) {
                callback.fragment.currentFragment = MerchantViewFragment.newInstance(callback.categoryName, callback.fragment.categoryList.get(currentPosition).getCategoryId(),
                        callback.fragment.categoryList.get(currentPosition).getSubCategoryId(), callback.fragment.categoryList.get(currentPosition).getSubSubCategoryId(),

                        callback.fragment.categoryList.get(currentPosition).getSubSubCategory(), callback.fragment.isLoaded);
            } else if (callback.fragment.categoryList.get(currentPosition).getCategoryId() != 0 && callback.fragment.categoryList.get(currentPosition).getSubCategoryId() != 0) {
                callback.fragment.currentFragment = MerchantViewFragment.newInstance(callback.categoryName, callback.fragment.categoryList.get(currentPosition).getCategoryId(),
                        callback.fragment.categoryList.get(currentPosition).getSubCategoryId(), 0,
                        callback.fragment.categoryList.get(currentPosition).getSubCategory(), callback.fragment.isLoaded);
            } else if (callback.fragment.categoryList.get(currentPosition).getCategoryId() != 0) {
                // With a category id of 0 no branch assigns, and the transaction below uses
                // whatever currentFragment held before.
                callback.fragment.currentFragment = MerchantViewFragment.newInstance(callback.categoryName, callback.fragment.categoryList.get(currentPosition).getCategoryId(),
                        0, 0,
                        callback.fragment.categoryList.get
                                (currentPosition).getCategory(), callback.fragment.isLoaded);
            }
            FragmentManager fm = callback.fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // replace removes the fragment now in the container, and addToBackStack lets Back undo
            // the replacement.
            transaction.replace(callback.fragment.containerId, callback.fragment.currentFragment, null);
            transaction.addToBackStack("test");
            transaction.commit();

        }

    }
}
