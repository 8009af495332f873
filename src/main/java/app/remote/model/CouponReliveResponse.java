/*
 * One boolean success flag read from the Success key, false when the key is absent.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CouponReliveResponse {

    @SerializedName("Success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
