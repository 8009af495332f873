/*
 * Adds endless scrolling to the order list. On each downward scroll it checks whether the last
 * visible row is within visibleThreshold of the end; if no page is in flight and more orders
 * exist, it requests the next 20 orders starting at the current list size. isLoading is set here
 * and cleared by OrderPageCallback, so a second request cannot start while one is pending.
 */
package app.customer.order.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.remote.model.OrderListRequest;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final CustomerOrderListbyStatusFragment fragment;

    public LoadMoreScrollListener(CustomerOrderListbyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and zero scrolls never start a load.
        if (dy > 0) {
            int totalItemCount = fragment.layoutManager.getItemCount();
            int lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
            // Request the next 20 orders once the list is scrolled near its end
            if (!fragment.isLoading && totalItemCount <= lastVisibleItem + fragment.visibleThreshold && fragment.pageSize < fragment.totalCount) {
                fragment.isLoading = true;
                int currentCount = fragment.orders.size();
                fragment.mProgressBarLazy.setVisibility(View.VISIBLE);
                fragment.orderApi.getOrderListWithImage(fragment.customerId, fragment.status, new OrderListRequest(currentCount, 20)).enqueue(new OrderPageCallback(fragment));
                fragment.pageSize += 20;
            }
        }
    }
}
