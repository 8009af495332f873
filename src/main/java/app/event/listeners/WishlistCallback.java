package app.event.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment;

import app.network.client.AudioRecorder;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishlistCallback implements Callback<ProductsThumbnail<Product>> {
    public final WishlistFragment fragment;

    public WishlistCallback(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        // Retrofit gives a null body for error responses. The flags are reset so the adapter can
        // request again.
        if (response.body() == null ) {
            // isRecording is cleared on every outcome. WishlistAdapter's logged-in click removes
            // rows only while it is false.
            AudioRecorder.isRecording = false;
            fragment.wishlistAdapter.loading = false;
            return;
        }
        if (response.isSuccessful()) {
            AudioRecorder.isRecording = false;

            // The page is appended. getData() and its product list must both be non-null.
            fragment.wishlistItems.addAll(response.body().getData().getAppProductResponseModel());
            fragment.mRecyclerViewWishlist.setAdapter(fragment.wishlistAdapter);
            for (Product data : response.body().getData().getAppProductResponseModel()) {
                // Each loaded deal is recorded in the local db unless already present, so the
                // heart click in WishlistAdapter finds it.
                if (fragment.wishlistDb.findDealId(data.getDealId()) < 0){
                    fragment.wishlistDb.insertDealId(data.getDealId());
                }
            }

            fragment.linearLayoutManager = (LinearLayoutManager) fragment.mRecyclerViewWishlist.getLayoutManager();
            // This scrolls back near the previous spot, so lastVisiblePosition 12 goes to position
            // 8.
            fragment.linearLayoutManager.scrollToPositionWithOffset((fragment.lastVisiblePosition - 4), fragment.wishlistItems.size());
            fragment.wishlistAdapter.loading = false;
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        AudioRecorder.isRecording = false;
        fragment.wishlistAdapter.loading = false;
    }
}
