/*
 * Reads a single Count value from JSON into a public int field.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class WishlistResponse {

    @SerializedName("Count")
    public int count;

    public int getCount() {
        return count;
    }
}
