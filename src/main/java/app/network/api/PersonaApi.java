/*
 * Retrofit calls that link a device id to a Firebase id and create a persona; both answer with a
 * plain string.
 */
package app.network.api;

import app.remote.model.PersonaRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PersonaApi {

    /**
     * Both ids are path segments, so Retrofit URL-encodes them and throws if either is null.
     */
    @GET("/api/updateDeviceFBase/{deviceId}/{firebaseId}")
    Call<String> updateDeviceFirebaseId(@Path("deviceId") String deviceId, @Path("firebaseId") String firebaseId);

    @POST("/api/CreatePersonaPartial")
    Call<String> createPersona(@Body PersonaRequest request);
}
