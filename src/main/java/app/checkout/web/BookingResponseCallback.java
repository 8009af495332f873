/*
 * Reacts to the advance-payment confirmation sent for page type 22. It acts only when the HTTP
 * call succeeded, the body is present, its result is true and the fragment still has an activity.
 * Then it shows a short toast and triggers the activity's back navigation. Every other outcome,
 * including a network failure, leaves the screen unchanged.
 */
package app.checkout.web;

import android.widget.Toast;

import app.remote.model.AdCashConfirmResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingResponseCallback implements Callback<AdCashConfirmResponse> {

    public final CustomWebViewFragment fragment;

    public BookingResponseCallback(CustomWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AdCashConfirmResponse> call, Response<AdCashConfirmResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isResult()
                && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(),
                    "\u0986\u09aa\u09a8\u09be\u09b0 \u0985\u09cd\u09af\u09be\u09ae\u09be\u0989\u09a8\u09cd\u099f\u099f\u09bf \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c \u09b9\u09df\u09c7\u099b\u09c7",
                    Toast.LENGTH_SHORT).show();
            // Back navigation closes the web payment screen only after the server has confirmed
            // the payment.
            fragment.getActivity().onBackPressed();
        }
    }

    @Override
    public void onFailure(Call<AdCashConfirmResponse> call, Throwable t) {

    }
}
