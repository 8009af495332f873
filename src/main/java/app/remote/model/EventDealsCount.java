/*
 * Holds one count read from the JSON key "Count"; the shown code sets it only through the
 * constructor.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class EventDealsCount {
    @SerializedName("Count")
    private int Count;

    public int getCount() {
        return Count;
    }



    public EventDealsCount(int count) {
        Count = count;
    }
}
