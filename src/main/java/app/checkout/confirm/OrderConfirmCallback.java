/*
 * Handles the reply to an order-confirmation request sent from the checkout fragment. On a
 * successful reply with a body, it pops the checkout screens off the host activity's back stack,
 * dismisses the progress dialog and shows a success toast. When the body also carries data, it
 * opens the next page for the chosen payment method and records the order in analytics. On an
 * unsuccessful reply or a transport failure, it dismisses the dialog, shows a failure toast and
 * brings the confirm button back for another attempt. All screen work goes through the checkout
 * fragment passed in, whose hostContext is cast to FragmentActivity.
 */
package app.checkout.confirm;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.android.R;
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.checkout.ordertype.DealInfo;
import payment.model.OrderConfirmResponse;
import app.gateway.GatewayPaymentFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderConfirmCallback implements Callback<OrderConfirmResponse> {
    /**
     * These values are captured when the request is sent and are read only after the reply
     * arrives; totalPrice goes to the gateway fragment and to analytics, and is subtracted from
     * the wallet balance for Internal payments.
     */
    public final ResellingCheckOutFragment checkOutFragment;
    public final ProgressDialog progressDialog;
    public final String paymentMethod;
    public final DealInfo deal;
    public final int totalPrice;

    public OrderConfirmCallback(ResellingCheckOutFragment checkOutFragment, ProgressDialog progressDialog, String paymentMethod, int totalPrice, DealInfo deal) {
        this.checkOutFragment = checkOutFragment;
        this.progressDialog = progressDialog;
        this.paymentMethod = paymentMethod;
        this.totalPrice = totalPrice;
        this.deal = deal;
    }

    @Override
    public void onResponse(Call<OrderConfirmResponse> call, Response<OrderConfirmResponse> response) {
        // Retrofit's isSuccessful means a 2xx code, but a 2xx with a null body still takes the
        // failure branch below and restores the confirm button.
        if (response.isSuccessful() && response.body() != null) {
            // Leave the checkout screens on the back stack
            ((FragmentActivity) checkOutFragment.hostContext).getSupportFragmentManager().popBackStackImmediate();
            // The tag lookups run after the first pop. If a fragment tagged DistrictFragment still
            // exists, two more entries are popped, otherwise one, so the back stack loses three or
            // two entries in total.
            Fragment DeliverySpeedChargeFragment = ((FragmentActivity) checkOutFragment.hostContext).getSupportFragmentManager().findFragmentByTag("DeliverySpeedChargeFragment");
            Fragment districtFragment = ((FragmentActivity) checkOutFragment.hostContext).getSupportFragmentManager().findFragmentByTag("DistrictFragment");

            if (districtFragment != null) {
                ((FragmentActivity) checkOutFragment.hostContext).getSupportFragmentManager().popBackStackImmediate();
                ((FragmentActivity) checkOutFragment.hostContext).getSupportFragmentManager().popBackStackImmediate();
            } else {
                ((FragmentActivity) checkOutFragment.hostContext).getSupportFragmentManager().popBackStackImmediate();
            }

            String fragmentTags = DeliverySpeedChargeFragment + " " + districtFragment;
            progressDialog.dismiss();
            Log.e("response.isBody", response.body().toString());

            checkOutFragment.showToast(checkOutFragment.hostContext.getString(R.string.order_success));

            // The payment page and analytics need the data object; with null data the user sees
            // only the popped screens and the success toast.
            if (response.body().getData() != null) {
                // paymentMethod must be non-null because equals is called on it. Any method not
                // listed falls to the final else, which opens the same single-deal page as ROCKET.
                if (paymentMethod.equals("bKashGateway")) {
                    WebView view = checkOutFragment.webView;
                    // The coupon id, total points and payment id come from the reply, and the
                    // customer id, total price and deal id come from local state; the remaining
                    // numeric arguments are fixed literals.
                    GatewayPaymentFragment paymentFragment = GatewayPaymentFragment.newInstance(checkOutFragment.customerId, response.body().getData().getCouponId(), totalPrice, 21, response.body().getData().getTotalPoint(), response.body().getData().getPaymentId(), 0, deal.getDealId(), 0, 0);
                    // The fragment manager comes from the web view's context, which must be a
                    // FragmentActivity. The gateway fragment is added over R.id.containerHome and
                    // pushed on the back stack, so Back removes it.
                    FragmentManager fragmentManager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.containerHome, paymentFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else if (paymentMethod.equals("Manual")) {
                    // Manual and Internal open the page with identical arguments; Internal differs
                    // only in the balance update that follows.
                    checkOutFragment.webView.showPageInContainer(checkOutFragment.customerId, response.body().getData().getCouponId(), 31, 0, deal.getDealId(), response.body().getData().getTotalPoint(), 0);
                } else if (paymentMethod.equals("ROCKET")) {
                    checkOutFragment.webView.showSingleDealPage(response.body().getData().getCouponId(), 11, 0, deal.getDealId(), response.body().getData().getTotalPoint(), 0, 0);
                } else if (paymentMethod.equals("Internal")) {
                    checkOutFragment.webView.showPageInContainer(checkOutFragment.customerId, response.body().getData().getCouponId(), 31, 0, deal.getDealId(), response.body().getData().getTotalPoint(), 0);
                    if (checkOutFragment.hostContext != null){
                        SharedPreferences.Editor editor = checkOutFragment.hostContext.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE).edit();
                        // Stores the local balance as walletBalance minus totalPrice, cast to int;
                        // for example, a balance of 500 and a price of 120 store 380. apply()
                        // writes asynchronously.
                        editor.putInt("configBalance",(int) (checkOutFragment.walletBalance - totalPrice));
                        editor.apply();
                    }
                } else {
                    checkOutFragment.webView.showSingleDealPage(response.body().getData().getCouponId(), 11, 0, deal.getDealId(), response.body().getData().getTotalPoint(), 0, 0);
                }

                // For analytics, the deal id serves as the product id and the coupon id as the
                // invoice id, sent with the price, the fragment's delivery charge and values
                // cached in AppPrefs.
                String productId = String.valueOf(deal.getDealId());
                String invoiceId = String.valueOf(response.body().getData().getCouponId());
                AnalyticsTracker.trackOrder(checkOutFragment.hostContext, productId, totalPrice, invoiceId, checkOutFragment.deliveryCharge, AppPrefs.cachedTextOne, AppPrefs.cachedTextTwo, AppPrefs.cachedCount);
                // A second event's name embeds the deal's commission value, so each commission
                // value produces its own event name.
                AnalyticsTracker.logEvent(checkOutFragment.hostContext, "OrderConfirm_Commission_" + deal.getCommission());
            }

        } else {
            // Restores both the visibility and the enabled state of the confirm button so the
            // order can be submitted again.
            checkOutFragment.checkOrderConfirmButton.setVisibility(View.VISIBLE);
            checkOutFragment.setConfirmEnabled(true);
            progressDialog.dismiss();
            Log.e("response.is", "not success");
            checkOutFragment.showToast(checkOutFragment.getString(R.string.order_processing_failed));
        }
    }

    @Override
    public void onFailure(Call<OrderConfirmResponse> call, Throwable t) {
        // Runs when no HTTP reply was obtained and mirrors the unsuccessful-reply branch.
        // String.valueOf turns a null message into the text "null" for the log.
        progressDialog.dismiss();
        Log.e("response.is e", String.valueOf(t.getMessage()));
        checkOutFragment.showToast(checkOutFragment.getString(R.string.order_processing_failed));
        checkOutFragment.setConfirmEnabled(true);
        checkOutFragment.checkOrderConfirmButton.setVisibility(View.VISIBLE);
    }
}
