package app.event.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment;

import app.network.client.AudioRecorder;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class WishlistCallback implements f_2<ProductsThumbnail<Product>> {
    public final WishlistFragment fragment;

    public WishlistCallback(WishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        if (response.b == null ) {
            return;
        }
        if (response.a()) {
            AudioRecorder.isRecording = false;

            fragment.wishlistItems.addAll(response.b.getData().getAppProductResponseModel());
            fragment.mRecyclerViewWishlist.setAdapter(fragment.wishlistAdapter);
            for (Product data : response.b.getData().getAppProductResponseModel()) {
                if (fragment.wishlistDb.getCount(data.getDealId()) < 0){
                    fragment.wishlistDb.insert(data.getDealId());
                }
            }

            fragment.layoutManager = (LinearLayoutManager) fragment.mRecyclerViewWishlist.getLayoutManager();
            fragment.layoutManager.B1((fragment.lastVisiblePosition - 4), fragment.wishlistItems.size());
            fragment.wishlistAdapter.loading = false;
        }
    }

    @Override
    public void b(d<ProductsThumbnail<Product>> call, Throwable t) {

    }
}
