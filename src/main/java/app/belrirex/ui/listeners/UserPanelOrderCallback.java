/*
 * Retrofit callback for the user panel's order count. It stops the swipe-refresh spinner, keeps
 * the response body in the fragment's networkHelper field, and shows the formatted total order
 * count in the panel heading. On failure only the spinner is stopped.
 */
package app.belrirex.ui.listeners;

import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import app.analytics.PriceFormatter;
import app.remote.model.OrderCountResponse;
import app.remote.model.UserPanelData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPanelOrderCallback implements Callback<OrderCountResponse>{

    public final UserPanelFrontFragment fragment;

    public UserPanelOrderCallback(UserPanelFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<OrderCountResponse> call, Response<OrderCountResponse> response) {

        // Stopped first so the spinner ends even when the response is unsuccessful or has no body.
        fragment.swipe_container.setRefreshing(false);

        if (response.isSuccessful()) {
            if (response.body() != null) {
                // The whole response is kept on the fragment, not only the count, so other
                // fragment code can read it from networkHelper.
                fragment.networkHelper = response.body();
                if (fragment.networkHelper.getData() != null) {

                    UserPanelData userPanelData = fragment.networkHelper.getData();

                    // The count is converted to a string and passed through PriceFormatter before
                    // being placed inside the heading text.
                    fragment.myTotalOrder.setText(new StringBuilder("আমার অর্ডার (").append(PriceFormatter.format(String.valueOf(userPanelData.getAllOrders()))).append("টি)").toString());
                    if (fragment.swipe_container.isRefreshing()) {
                        fragment.swipe_container.setRefreshing(false);
                    }
                }
            }
        }

    }

    @Override
    public void onFailure(Call<OrderCountResponse> call, Throwable t) {

        // Without this, a network failure would leave the pull-to-refresh spinner running.
        fragment.swipe_container.setRefreshing(false);
    }
}
