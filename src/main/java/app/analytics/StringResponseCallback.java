package app.analytics;

import f0.Call;
import f0.Callback;
import f0.Response;

public class StringResponseCallback implements Callback<String> {
    public StringResponseCallback(ApiRequestHolder apiRequestHolder){

    }

    @Override
    public void a(Call<String> call, Response<String> response) {
        response.a();
    }

    @Override
    public void b(Call<String> call, Throwable t) {

    }
}
