/*
 * Appends a page of products to the shop fragment's list. This happens only when the reply
 * succeeds, the fragment is still added and the page is non-empty. Other replies and failures
 * leave the list unchanged.
 */
package app.merchant.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import com.belrirex.app.android.merchant_profile.fragment.MerchantShopFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ShopProductsCallback implements Callback<ProductsThumbnail<Product>> {
    public final MerchantShopFragment fragment;

    public ShopProductsCallback(MerchantShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        if(response.isSuccessful() && response.body() != null){
            // isAdded keeps a late reply from touching the list and adapter of a fragment that is
            // no longer attached.
            if(fragment.isAdded()){
                if(response.body().getData().getAppProductResponseModel() != null && !response.body().getData().getAppProductResponseModel().isEmpty()){
                    Intrinsics.checkNotNullParameter(new Object[0] , "agrs");
                    int s=fragment.products.size();
                    int count=response.body().getData().getAppProductResponseModel().size();
                    fragment.products.addAll(response.body().getData().getAppProductResponseModel());
                    // Only the new range is notified, from the old size s for count items. For
                    // example, a page of 10 after 30 items covers positions 30 to 39.
                    fragment.productAdapter.notifyItemRangeInserted(s,count);
                }
            }
        }

    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {}
}
