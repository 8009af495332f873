/*
 * Holds an Index and a Count sent under those JSON keys. There are no setters, so the values are
 * fixed by the two-argument constructor, and the empty constructor leaves both at 0.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class RatingRequest {
    @SerializedName("Index")
    private int Index;
    @SerializedName("Count")
    private int Count;

    public RatingRequest(){

    }

    public RatingRequest(int index, int count) {
        Index = index;
        Count = count;
    }

    public int getCount() {
        return Count;
    }


    public int getIndex() {
        return Index;
    }

    @Override
    public String toString() {
        return "ProductRatingDetailsRequestBody{" +
                "Index=" + Index +
                ", Count=" + Count +
                '}';
    }
}
