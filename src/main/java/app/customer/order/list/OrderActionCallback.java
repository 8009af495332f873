/*
 * Handles the reply to the point-credit request queued by PointsCallback. If the reply's result
 * flag is true, it shows the fragment's date-confirmation dialog for the stored id and reloads the
 * order list. A false flag or a network failure opens the review screen instead.
 */
package app.customer.order.list;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.remote.model.ResultResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActionCallback implements Callback<ResultResponse> {
    public final CustomerOrderListbyStatusFragment fragment;
    public final int orderId;

    public OrderActionCallback(CustomerOrderListbyStatusFragment fragment, int orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
        // An unsuccessful HTTP status or an empty body does nothing at all: no dialog, no reload
        // and no review screen.
        if (response.isSuccessful() && response.body() != null) {
            try {
                if (response.body().isResult()) {
                    fragment.showConfirmDateDialog(orderId);
                    fragment.loadOrders();
                } else {
                    fragment.openReviewFragment(fragment.pendingCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResultResponse> call, Throwable t) {
        fragment.openReviewFragment(fragment.pendingCount);
    }
}
