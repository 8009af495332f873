/*
 * Wraps a single boolean telling whether a password change took effect, read from the
 * "IsPasswordChanged" key.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class PasswordUpdateResponse {

    @SerializedName("IsPasswordChanged")
    private boolean IsPasswordChanged;


    /**
     * No setter exists, so the value is fixed once the object is built or deserialised.
     */
    public PasswordUpdateResponse(boolean isPasswordChanged) {
        IsPasswordChanged = isPasswordChanged;
    }

    public boolean isPasswordChanged() {
        return IsPasswordChanged;
    }

    @Override
    public String toString() {
        return "UpdateUserPasswordReturnModel{" +
                "IsPasswordChanged=" + IsPasswordChanged +
                '}';
    }
}
