/*
 * Fills a merchant's category grid. A successful reply with a body hides the progress bar and
 * copies the categories into categoryList. It then shows them in mCategoryRecyler through a new
 * MerchantCategoryAdapter laid out three per row. An error reply or a network failure only hides
 * the progress bar. The nested click target keeps a reference back to this callback, and through
 * it to the fragment and categoryName.
 */
package app.merchant.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.merchant.adapters.MerchantCategoryAdapter;

import app.remote.model.MerchantCategory;

import com.belrirex.app.android.merchant_profile.fragment.MerchantCategorywiseproductFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

public class CategoryProductsCallback implements Callback<List<MerchantCategory>> {
    public final MerchantCategorywiseproductFragment fragment;
    public final String categoryName;

    public CategoryProductsCallback(MerchantCategorywiseproductFragment fragment, String categoryName) {
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    @Override
    public void onResponse(Call<List<MerchantCategory>> call, Response<List<MerchantCategory>> response) {
        if (response.isSuccessful() && response.body() != null){
            fragment.mprogressbar.setVisibility(View.GONE);
            // clear then addAll replaces the list instead of appending, so a repeated load does
            // not duplicate categories.
            fragment.categoryList.clear();
            fragment.categoryList.addAll(response.body());
            // The adapter gets the reply's list itself, not categoryList. Both hold the same items
            // after the copy above.
            MerchantCategoryAdapter appCategoryAdapter = new MerchantCategoryAdapter(
                    response.body(), fragment.getActivity()
            );
            appCategoryAdapter.clickListener = new MerchantCategoryClickTarget(this);

            // Tells the RecyclerView that its size does not depend on adapter contents, so content
            // changes skip a re-measure.
            fragment.mCategoryRecyler.setHasFixedSize(true);
            // Span count 3 puts three categories on each row.
            fragment.layoutManager= new GridLayoutManager(fragment.getActivity(),3);
            fragment.mCategoryRecyler.setLayoutManager(fragment.layoutManager);
            fragment.mCategoryRecyler.setAdapter(appCategoryAdapter);

        } else {
            fragment.mprogressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<List<MerchantCategory>> call, Throwable t) {
        fragment.mprogressbar.setVisibility(View.GONE);
    }

    /** The category adapter's click target: the adapter opens the clicked category's products through its callback. */
    public static class MerchantCategoryClickTarget implements MerchantCategoryAdapter.CategoryClickListener {
        public final CategoryProductsCallback callback;

        public MerchantCategoryClickTarget(CategoryProductsCallback callback) {
            this.callback = callback;
        }
    }
}
