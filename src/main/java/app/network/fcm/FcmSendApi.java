package app.network.fcm;

import app.chat.model2.MsgPushNotificationRequest;

import f0.Call;
import f0.i0.a;
import f0.i0.i;
import f0.i0.o;

public interface FcmSendApi {

    @o("/fcm/send")
    Call<Object> sendMessage(
            @i("Content-Type") String contentType,
            @i("Authorization") String authKey,
            @a MsgPushNotificationRequest body
    );

}
