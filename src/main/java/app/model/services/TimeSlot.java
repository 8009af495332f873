/*
 * Gson model for a key and value string pair. Both stay null when the JSON omits them, and setters
 * allow local construction.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

public class TimeSlot {
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
