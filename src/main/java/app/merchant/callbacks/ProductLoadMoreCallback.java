/*
 * Appends the next page of merchant products. The load-more progress bar is hidden first on every
 * reply and on failure. Only a reply whose body, data and product list are all present and
 * non-empty is appended. After the append, a toast shows the loaded count against the total.
 */
package app.merchant.callbacks;

import android.view.View;
import android.widget.Toast;

import app.analytics.PriceFormatter;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import com.belrirex.app.android.merchant_profile.fragment.MerchantProductFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ProductLoadMoreCallback implements Callback<ProductsThumbnail<Product>> {
    public final MerchantProductFragment fragment;
    public final int insertCount;

    public ProductLoadMoreCallback(MerchantProductFragment fragment, int insertCount) {
        this.fragment = fragment;
        this.insertCount = insertCount;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        // Each level is checked before the next is read, so a missing level or an empty page
        // leaves the list unchanged.
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getAppProductResponseModel() != null && !response.body().getData().getAppProductResponseModel().isEmpty()) {
            final int s=fragment.products.size();
            fragment.products.addAll(response.body().getData().getAppProductResponseModel());
            // The start is the size before addAll and the count is the growth. For example, 20
            // items plus a page of 10 notifies positions 20 to 29.
            fragment.productAdapter.notifyItemRangeInserted(s, fragment.products.size() - s);
            if(fragment.getActivity()!=null){
                Toast.makeText(fragment.getActivity(), PriceFormatter.format(String.valueOf(fragment.totalProductCount))+ " এর  মধ্যে " + PriceFormatter.format(String.valueOf(fragment.products.size())) +" টি ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
    }
}
