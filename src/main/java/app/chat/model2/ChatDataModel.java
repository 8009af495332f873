/*
 * Holds five string values of a chat notification payload, each tied by Gson's @SerializedName to
 * a JSON key of the same spelling, so renaming a Java field leaves the JSON key unchanged.
 * Instances are built through the single five-argument constructor and then read or changed
 * through plain getters and setters, and MsgPushNotificationRequest nests one under its data key.
 */
package app.chat.model2;

import com.google.gson.annotations.SerializedName;

public class ChatDataModel {

    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("time")
    private String time;
    @SerializedName("name")
    private String name;
    @SerializedName("notificationType")
    private String notificationType;




    /**
     * Arguments are positional strings in the order title, message, time, name, notificationType,
     * and because all share one type a swapped pair still compiles.
     */
    public ChatDataModel(String title, String message, String time, String name, String notificationType) {
        this.title = title;
        this.message = message;
        this.time = time;
        this.name = name;
        this.notificationType = notificationType;

    }


    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ChatDataModel{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", time='" + time + '\'' +
                ", name='" + name + '\'' +
                ", notificationType='" + notificationType + '\'' +
                '}';
    }
}
