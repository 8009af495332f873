/*
 * Gson model holding a single id string, with no setter.
 */
package app.chat.model2;

import com.google.gson.annotations.SerializedName;

public class ActiveStatus {

    @SerializedName("id")
    private String id;

    public ActiveStatus() {
    }

    public String getId() {
        return id;
    }
}
