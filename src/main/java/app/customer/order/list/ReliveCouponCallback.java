/*
 * Completes a coupon relive request, and every outcome closes the progress dialog it was given. On
 * success it clears the fragment's isRelive flag, reloads the order list, shows a toast and logs
 * an analytics event named after the coupon id. Otherwise it shows one of two error toasts.
 */
package app.customer.order.list;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

import app.analytics.AnalyticsTracker;
import app.remote.model.CouponReliveResponse;
import app.remote.model.CustomerOrder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

public class ReliveCouponCallback implements Callback<CouponReliveResponse> {
    public final CustomerOrderListbyStatusFragment fragment;
    public final ProgressDialog progressDialog;
    public final CustomerOrder couponInfo;

    public ReliveCouponCallback(CustomerOrderListbyStatusFragment fragment, ProgressDialog progressDialog, CustomerOrder couponInfo) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.couponInfo = couponInfo;
    }

    @Override
    public void onResponse(Call<CouponReliveResponse> call, Response<CouponReliveResponse> response) {
        progressDialog.dismiss();
        Objects.requireNonNull(fragment);
        // Success needs both an HTTP 2xx status and a body whose success flag is true. Failing
        // either shows api_connect_error, while a transport failure in onFailure shows
        // ping_connect.
        if (response.isSuccessful() && response.body().isSuccess()) {
            fragment.isRelive = false;
            fragment.loadOrders();
            Toast.makeText(fragment.getContext(), "\u0985\u09b0\u09cd\u09a1\u09be\u09b0\u099f\u09bf \u09b0\u09bf\u09b2\u09be\u0987\u09ad \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
            if (fragment.getActivity() != null) {
                // The event name is the prefix followed by the coupon id, so coupon 12 logs
                // OrderList_Relive_12. The event is skipped when no activity is attached.
                AnalyticsTracker.logEvent(fragment.getActivity(), "OrderList_Relive_" + couponInfo.getCouponId());
            }
        } else {
            Toast.makeText(fragment.getContext(), R.string.api_connect_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<CouponReliveResponse> call, Throwable t) {
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), R.string.ping_connect, Toast.LENGTH_SHORT).show();
        Objects.requireNonNull(fragment);
    }
}
