/*
 * Gson envelope with an int status and a ReferralResult payload; it is read-only, and result is
 * null when its key is missing.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {

    @SerializedName("Status")
    private int status;

    @SerializedName("Result")
    private ReferralResult result;

    public int getStatus() {
        return status;
    }

    public ReferralResult getResult() {
        return result;
    }
}
