/*
 * Wraps a ChatDataModel and a recipient string into one request body, which Gson writes under the
 * keys data and to, nesting the ChatDataModel fields as a JSON object.
 */
package app.chat.model2;

import com.google.gson.annotations.SerializedName;

public class MsgPushNotificationRequest {

    @SerializedName("data")
    private ChatDataModel data;

    @SerializedName("to")
    private String to;


    public MsgPushNotificationRequest(ChatDataModel data, String to) {
        this.data = data;
        this.to = to;
    }

    public ChatDataModel getData() {
        return data;
    }

    public String getTo() {
        return to;
    }

    public void setData(ChatDataModel data) {
        this.data = data;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public String toString() {
        // data is rendered through ChatDataModel.toString, giving its full field list.
        return "MsgPushNotificationRequestBodyModel{" +
                "data=" + data +
                ", to='" + to + '\'' +
                '}';
    }
}
