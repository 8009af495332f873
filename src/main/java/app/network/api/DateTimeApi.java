/*
 * Declares one Retrofit call that fetches the server's current date and time.
 */
package app.network.api;

import app.remote.model.DateTimeResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface DateTimeApi {
    @GET("/generator/datetime")
    Call<DateTimeResponse> getServerDateTime();
}
