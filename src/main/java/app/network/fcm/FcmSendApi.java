package app.network.fcm;

import app.chat.model2.MsgPushNotificationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit call that POSTs a push request to the send path of ApiClient's base URL; each call
 * supplies its own Content-Type and Authorization headers.
 */
public interface FcmSendApi {

    @POST("/fcm/send")
    Call<Object> sendMessage(
            @Header("Content-Type") String contentType,
            @Header("Authorization") String authKey,
            @Body MsgPushNotificationRequest body
    );

}
