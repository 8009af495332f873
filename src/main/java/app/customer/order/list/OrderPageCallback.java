/*
 * Completes a page load started by LoadMoreScrollListener. Every outcome clears isLoading and
 * hides the bottom progress bar. A usable reply is appended to the shared order list, and the
 * adapter is told that only the appended range changed.
 */
package app.customer.order.list;

import android.view.View;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.remote.model.OrderListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPageCallback implements Callback<OrderListResponse> {
    public final CustomerOrderListbyStatusFragment fragment;

    public OrderPageCallback(CustomerOrderListbyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
        // An empty page or a detached fragment is treated like a failure, so nothing is appended
        // once the fragment is gone.
        if (!response.isSuccessful() || response.body() == null || response.body().getOrderList().isEmpty() || !fragment.isAdded()) {
            fragment.isLoading = false;
            fragment.mProgressBarLazy.setVisibility(View.GONE);
            return;
        }
        fragment.isLoading = false;
        fragment.mProgressBarLazy.setVisibility(View.GONE);
        int curSize = fragment.orders.size();
        fragment.orders.addAll(response.body().getOrderList());
        // curSize is read before addAll. For example, 20 rows plus a page of 20 reports an
        // insertion at position 20 with count 20.
        fragment.orderAdapter.notifyItemRangeInserted(curSize, fragment.orders.size() - curSize);
    }

    @Override
    public void onFailure(Call<OrderListResponse> call, Throwable t) {
        fragment.isLoading = false;
        fragment.mProgressBarLazy.setVisibility(View.GONE);
    }
}
