/*
 * Handles the advance-payment reply for the wallet selection fragment. On success it opens
 * HomeActivity with the customer id, coupon code, amount and id from the reply; on any failure it
 * dismisses the progress dialog and shows a toast.
 */
package app.wallet;

import android.content.Intent;
import android.widget.Toast;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;
import com.belrirex.app.android.home.HomeActivity;

import app.remote.model.AdvancePaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for Wallet Payment Responses
 */
public class WalletPaymentCallback implements Callback<AdvancePaymentResponse> {

    public final WalletSelectionFragment fragment;
    /**
     * Chooses the paymentType extra passed on: 2 maps to 198 and any other value to 199.
     */
    public final int paymentType;
    /**
     * Forwarded unchanged as the amount extra; it is not taken from the response.
     */
    public final int amount;

    public WalletPaymentCallback(WalletSelectionFragment fragment, int paymentType, int amount) {
        this.fragment = fragment;
        this.paymentType = paymentType;
        this.amount = amount;
    }

    @Override
    public void onResponse(Call<AdvancePaymentResponse> call, Response<AdvancePaymentResponse> response) {
        if (response.isSuccessful()) {
            Intent intent;
            // Both branches build the same intent and differ only in the paymentType extra:
            // paymentType 2 sends 198, and paymentType 1 sends 199.
            if (paymentType == 2) {
                intent = new Intent(fragment.getActivity(), HomeActivity.class);
                intent.putExtra("customerId", fragment.userId);
                intent.putExtra("couponCode", response.body().getCouponCode());
                intent.putExtra("amount", amount);
                intent.putExtra("adcashId", response.body().getAdCashId());
                intent.putExtra("paymentType", 198);
                fragment.startActivity(intent);
            } else {
                intent = new Intent(fragment.getActivity(), HomeActivity.class);
                intent.putExtra("customerId", fragment.userId);
                intent.putExtra("couponCode", response.body().getCouponCode());
                intent.putExtra("amount", amount);
                intent.putExtra("adcashId", response.body().getAdCashId());
                intent.putExtra("paymentType", 199);
                fragment.startActivity(intent);
            }
        } else {
            fragment.dismissProgressDialog();
            Toast.makeText(fragment.getActivity(), "দুঃখিত! অনুগ্রহ করে কিছুক্ষণ পর আবার চেষ্টা করুন।", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<AdvancePaymentResponse> call, Throwable t) {
        // A failed call takes the same path as an unsuccessful HTTP status.
        fragment.dismissProgressDialog();
        Toast.makeText(fragment.getActivity(), "দুঃখিত! অনুগ্রহ করে কিছুক্ষণ পর আবার চেষ্টা করুন।", Toast.LENGTH_SHORT).show();
    }
}
