/*
 * Holds a customer account record as Gson reads it from JSON: contact details, gender, a location
 * string, district and area ids, and token and device strings. It is built either through the
 * all-argument constructor or by Gson, and then changed field by field through setters. It does no
 * validation and derives no values. Because it has no no-argument constructor, Gson sets the
 * fields directly, so any key missing from the JSON leaves its field null or 0 rather than at a
 * chosen default.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class EmailCheckResponse {

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("Email")
    private String email;

    @SerializedName("Password")
    private String password;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("Location")
    private String location;

    /**
     * DistrictId and AreaId are primitive ints, so a missing or null key reads as 0. A parsed 0
     * therefore cannot be told apart from an absent value.
     */
    @SerializedName("DistrictId")
    private int districtId;

    @SerializedName("AreaId")
    private int areaId;

    @SerializedName("FcmToken")
    private String fcmToken;

    @SerializedName("DeviceId")
    private String deviceId;

    /**
     * Arguments are taken in field order. DistrictId and AreaId sit side by side and are both int,
     * so the compiler cannot catch them being swapped at a call site.
     */
    public EmailCheckResponse(String customerName, String email, String password, String mobile, String gender, String location, int districtId, int areaId, String fcmToken, String deviceId) {
        this.customerName = customerName;
        this.email = email;
        this.password = password;
        this.mobile = mobile;
        this.gender = gender;
        this.location = location;
        this.districtId = districtId;
        this.areaId = areaId;
        this.fcmToken = fcmToken;
        this.deviceId = deviceId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
