/*
 * Appends one page of products to a NinetyNineFragment's list. Each response or failure first
 * hides the load-more spinner and clears isLoadingMore, so another page can be requested. Only a
 * successful, non-empty page grows productList, notifies the inserted range and moves
 * fragment.offset on by 20.
 */
package app.ninetynine.listing;

import android.view.View;

import com.belrirex.app.android.ninety_nine_shop.NinetyNineFragment;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback function for loading paginated products list from Server.
 * Returned list is added to the previous product list data.
 */
public class ProductPageCallback implements Callback<ProductsThumbnail<Product>> {

    public final NinetyNineFragment fragment;
    public final int insertOffset;

    public ProductPageCallback(NinetyNineFragment fragment, int insertOffset) {
        this.fragment = fragment;
        this.insertOffset = insertOffset;
    }

    @Override public void onResponse(Call<ProductsThumbnail<Product>> call,
                                     Response<ProductsThumbnail<Product>> response) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        fragment.isLoadingMore = false;
        // An empty page leaves both offset and the list unchanged.
        if(response.isSuccessful() && !response.body().getData().getAppProductResponseModel().isEmpty()){

            int tempRange = fragment.productList.size();

            fragment.productList.addAll(response.body().getData().getAppProductResponseModel());
            // Only the new rows are announced: with 40 items shown and 20 arriving, this notifies
            // 20 insertions starting at position 40.
            fragment.adapter.notifyItemRangeInserted(tempRange, fragment.productList.size() - tempRange);

            fragment.offset+=20;
        }
    }

    @Override public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        fragment.isLoadingMore = false;
    }
}
