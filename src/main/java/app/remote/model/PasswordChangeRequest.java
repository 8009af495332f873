/*
 * Request body pairing an old and a new password, which Gson writes as OldPassword and
 * NewPassword. Nothing here compares the two or checks either one, so they may be equal, empty or
 * null.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest {

    @SerializedName("OldPassword")
    private String oldPassword;

    @SerializedName("NewPassword")
    private String newPassword;

    public PasswordChangeRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
