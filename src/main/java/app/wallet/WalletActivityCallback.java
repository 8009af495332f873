/*
 * Reports the outcome of a wallet recharge request to the user with short toasts, and tells the
 * activity when the server confirms it.
 */
package app.wallet;

import android.widget.Toast;

import com.belrirex.app.android.belrirex_wallet.WalletActivity;

import app.remote.model.AdCashConfirmResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for Wallet Recharge Responses
 */
public class WalletActivityCallback implements Callback<AdCashConfirmResponse> {

    public final WalletActivity activity;

    public WalletActivityCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AdCashConfirmResponse> call, Response<AdCashConfirmResponse> response) {
        if (response.isSuccessful()) {
            // A successful HTTP reply whose result is false shows nothing and does not call
            // onRechargeSuccess.
            if (response.body().isResult()) {
                Toast.makeText(activity.getApplicationContext(), "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09cd\u09af\u09be\u09ae\u09be\u0989\u09a8\u09cd\u099f\u099f\u09bf \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                activity.onRechargeSuccess();
            }
        } else {
            // The same fixed message is used here for an unsuccessful HTTP status and in onFailure
            // for a call that did not complete.
            Toast.makeText(activity.getApplicationContext(), "দুঃখিত! অনুগ্রহ করে কিছুক্ষণ পর আবার চেষ্টা করুন।", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<AdCashConfirmResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "দুঃখিত! অনুগ্রহ করে কিছুক্ষণ পর আবার চেষ্টা করুন।", Toast.LENGTH_SHORT).show();
    }
}
