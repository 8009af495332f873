package app.remote.model;

public class SocialLoginRequest {
    @f.j.h.a0.b("Name")
    private String thirdPartyName;
    @f.j.h.a0.b("Email")
    private String thirdPartyEmail;
    @f.j.h.a0.b("FireBaseToken")
    private String FirebaseID;
    @f.j.h.a0.b("DeviceId")
    private String DeviceID;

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

    public SocialLoginRequest(String thirdPartyName, String thirdPartyEmail, String firebaseId, String deviceId) {
        this.thirdPartyName = thirdPartyName;
        this.thirdPartyEmail = thirdPartyEmail;
        FirebaseID = firebaseId;
        DeviceID = deviceId;
    }
}
