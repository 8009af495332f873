/*
 * Receives a Retrofit String response; onResponse evaluates isSuccessful without using it,
 * onFailure is empty, and the constructor ignores its argument.
 */
package app.analytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResponseCallback implements Callback<String> {
    public StringResponseCallback(ApiRequestHolder apiRequestHolder){

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
