/*
 * Gson request body that carries one mobile-or-email string and an integer type under the keys
 * "MobileOrEmail" and "Type", set once at construction.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class AccountSearchRequest {

    @SerializedName("MobileOrEmail")
    private String mobileOrEmail;

    @SerializedName("Type")
    private int type;

    public AccountSearchRequest(String mobileOrEmail, int type) {
        this.mobileOrEmail = mobileOrEmail;
        this.type = type;
    }

    public String getMobileOrEmail() {
        return mobileOrEmail;
    }

    public int getType() {
        return type;
    }
}
