/*
 * Request body that sets a new password for a customer id. Unlike PasswordChangeRequest, it
 * carries no old password. With no setters, both fields are fixed at construction.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class PasswordUpdateRequest {

    @SerializedName("CustomerId")
    private int customerId;

    @SerializedName("NewPassword")
    private String newPassword;

    public PasswordUpdateRequest(int customerId, String newPassword) {
        this.customerId = customerId;
        this.newPassword = newPassword;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
