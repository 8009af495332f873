/*
 * Handles the reply to the delivery-date update sent by ConfirmActionClickListener. It first
 * closes the progress dialog that listener opened. If the update succeeded with a positive point
 * amount, it asks the points service to credit that amount to the user and hands the reply to
 * OrderActionCallback. A failed update, a zero or negative amount, or a network failure opens the
 * review screen instead.
 */
package app.customer.order.list;

import android.util.Log;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.checkout.coupon.ApiResponse;
import app.network.api.ApiService2;
import app.remote.model.PointCreditRequest;
import app.remote.model.delivery.DeliveryDateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

public class PointsCallback implements Callback<ApiResponse<DeliveryDateResponse>> {
    public final CustomerOrderListbyStatusFragment fragment;

    public PointsCallback(CustomerOrderListbyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<DeliveryDateResponse>> call, Response<ApiResponse<DeliveryDateResponse>> response) {
        // The dialog is dismissed only while the fragment is attached. A detached fragment also
        // skips the handling below, but onFailure opens the review screen regardless.
        if (fragment.isAdded()) {
            fragment.progressDialog.dismiss();
        }
        if (response.isSuccessful() && response.body() != null && fragment.isAdded()) {
            DeliveryDateResponse result = response.body().getData();
            if (!result.getUpdateStatus() || result.getPointAmount() <= 0) {
                fragment.openReviewFragment(fragment.pendingCount);
                return;
            }
            int crPoint = result.getPointAmount();
            Objects.requireNonNull(fragment);
            String source = (crPoint + " ") + fragment.userId + " selfdelivery";
            Log.d("ad_log", source);
            // The point amount comes from the reply and the user id from the fragment. The
            // remaining arguments are fixed values passed as they stand.
            PointCreditRequest request = new PointCreditRequest("credit", "customer", "android", "selfdelivery", "self delivery point",
                    crPoint, fragment.userId, 1, 0, 365);
            fragment.apiClient.create(ApiService2.class).creditPoint(request).enqueue(new OrderActionCallback(fragment, crPoint));
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<DeliveryDateResponse>> call, Throwable t) {
        if (fragment.isAdded()) {
            fragment.progressDialog.dismiss();
        }
        fragment.openReviewFragment(fragment.pendingCount);
    }
}
