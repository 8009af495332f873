/*
 * Wraps one boolean read from the JSON key Result. If the key is absent it stays false, the Java
 * default.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @SerializedName("Result")
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
