/*
 * Appends a further page of deals to a BogoFragment's list after BogoLoadMoreListener requests it.
 * It then re-anchors the scroll position, resets the adapter's isLoading flag and re-sets its
 * click listener. The load-more spinner is hidden first, whether the call succeeds, fails or
 * returns no body.
 */
package app.coupon.bogo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BogoFragment;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class BogoLoadMoreCallback implements Callback<ProductsThumbnail<Product>> {

    public final BogoFragment fragment;

    public BogoLoadMoreCallback(BogoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            fragment.bogoItems.addAll(response.body().getData().getAppProductResponseModel());
            fragment.mEventRecyclerView.setAdapter(fragment.dealAdapter);
            fragment.linearLayoutManager = (LinearLayoutManager) fragment.mEventRecyclerView.getLayoutManager();
            // The target row is sortingIndex minus four, where sortingIndex is the last visible
            // position recorded by BogoScrollListener. For example, if row 19 was last visible,
            // the list scrolls to row 15.
            fragment.linearLayoutManager.scrollToPositionWithOffset(fragment.sortingIndex -4, fragment.bogoItems.size());
            fragment.dealAdapter.isLoading = false;
            fragment.dealAdapter.clickListener = new BogoAdapterListener(fragment);
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
    }
}
