/*
 * Appends a further page of products to a BT_GO_Fragment's events after BtGoLoadMoreListener asks
 * for it. It then re-anchors the list, clears the adapter's loading flag and re-sets its selection
 * listener. The load-more spinner is hidden on every outcome, and a failed call also clears the
 * loading flag.
 */
package app.coupon.bogo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BT_GO_Fragment;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class BtGoLoadMoreCallback implements Callback<ProductsThumbnail<Product>> {

    public final BT_GO_Fragment fragment;

    public BtGoLoadMoreCallback(BT_GO_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            fragment.events.addAll(response.body().getData().getAppProductResponseModel());
            fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);
            fragment.linearLayoutManager = (LinearLayoutManager) fragment.mEventRecyclerView.getLayoutManager();
            // currentPage is the last visible position stored by BtGoScrollListener, and the list
            // scrolls to four rows before it. For example, with row 23 last visible, row 19 is the
            // target.
            fragment.linearLayoutManager.scrollToPositionWithOffset(fragment.currentPage -4, fragment.events.size());
            fragment.eventAdapter.loading = false;
            fragment.eventAdapter.selectionListener = new BtGoAdapterListener(fragment);
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        fragment.eventAdapter.loading = false;
    }
}
