/*
 * Request body holding an Index and a Count. It has no setters, so sending different values means
 * building a new object.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class OrderListRequest {
    @SerializedName("Index")
    private int Index;

    @SerializedName("Count")
    private int Count;

    public OrderListRequest(int index, int count) {
        Index = index;
        Count = count;
    }

    public int getCount() {
        return Count;
    }

    public int getIndex() {
        return Index;
    }
}
