/*
 * Builds the body for signing in through an outside account: a name and email, plus a Firebase
 * token and device id, sent under the JSON keys Name, Email, FireBaseToken and DeviceId.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class SocialLoginRequest {
    @SerializedName("Name")
    private String thirdPartyName;
    @SerializedName("Email")
    private String thirdPartyEmail;
    /**
     * Gson skips null fields unless it is configured to serialize them, so an object built with
     * the two-argument constructor sends no token or device keys.
     */
    @SerializedName("FireBaseToken")
    private String FirebaseID;
    @SerializedName("DeviceId")
    private String DeviceID;

    /**
     * Leaves FirebaseID and DeviceID null, and since they have no setters only the four-argument
     * constructor can fill them.
     */
    public SocialLoginRequest(String thirdPartyName, String thirdPartyEmail) {
        this.thirdPartyName = thirdPartyName;
        this.thirdPartyEmail = thirdPartyEmail;
    }

    public String getThirdPartyEmail() {
        return thirdPartyEmail;
    }

    public String getThirdPartyName() {
        return thirdPartyName;
    }

    public void setThirdPartyEmail(String thirdPartyEmail) {
        this.thirdPartyEmail = thirdPartyEmail;
    }

    public void setThirdPartyName(String thirdPartyName) {
        this.thirdPartyName = thirdPartyName;
    }

    @Override
    public String toString() {
        return "ThirdPartyLoginModel{" +
                "thirdPartyName='" + thirdPartyName + '\'' +
                ", thirdPartyEmail='" + thirdPartyEmail + '\'' +
                ", FirebaseID='" + FirebaseID + '\'' +
                ", DeviceID='" + DeviceID + '\'' +
                '}';
    }

    /**
     * The order is name, email, token, device; all four are Strings, so a swap still compiles.
     */
    public SocialLoginRequest(String thirdPartyName, String thirdPartyEmail, String firebaseId, String deviceId) {
        this.thirdPartyName = thirdPartyName;
        this.thirdPartyEmail = thirdPartyEmail;
        FirebaseID = firebaseId;
        DeviceID = deviceId;
    }
}
