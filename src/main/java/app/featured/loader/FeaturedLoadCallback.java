/*
 * Handles the reply to one featured-products page request by appending the page to the fragment's
 * product list and resetting its loading state.
 */
package app.featured.loader;

import android.view.View;

import com.belrirex.app.android.home.featured.fragment.FeaturedProductFragment;

import java.util.List;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for loading featured products pages
 */
public class FeaturedLoadCallback implements Callback<ProductsThumbnail<Product>> {

    public final FeaturedProductFragment fragment;
    public final int pageIndex;

    public FeaturedLoadCallback(FeaturedProductFragment fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        // The endless-scroll progress bar is hidden on every response, successful or not.
        fragment.mEndlessProgressBar.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            // The old size is the first inserted position: with 20 products and 10 new ones, rows
            // 20 to 29 are announced to the adapter.
            int positionStart = fragment.products.size();
            List<Product> newProducts = response.body().getData().getAppProductResponseModel();
            fragment.products.addAll(newProducts);
            fragment.adapter.notifyItemRangeInserted(positionStart, newProducts.size());
        }
        // Clearing isLoading on both paths lets the fragment request another page later.
        fragment.isLoading = false;
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mEndlessProgressBar.setVisibility(View.GONE);
        fragment.isLoading = false;
    }
}
