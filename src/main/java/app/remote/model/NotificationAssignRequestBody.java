/*
 * Builds the body of a request that assigns a notification to a receiver. Each Java field is
 * paired with an explicit JSON key through Gson's SerializedName. Only the all-fields constructor
 * exists, so every body starts with all values given. Setters then adjust single values, and
 * toString prints them for logs. No field is validated or derived.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class NotificationAssignRequestBody {
    /**
     * Gson writes the SerializedName value as the key, not the field name. This lets the keys stay
     * capitalized while the fields are camelCase.
     */
    @SerializedName("ReceiverId")
    private int receiverId;
    @SerializedName("NotificationId")
    private int notificationId;
    @SerializedName("ReceiverTypeId")
    private int receiverTypeId;
    @SerializedName("NotificationStatus")
    private int notificationStatus;
    /**
     * The key is spelled "AssigendBy", and the field and accessors share that spelling. Changing
     * the spelling inside the annotation would change the key that is sent.
     */
    @SerializedName("AssigendBy")
    private int assigendBy;
    @SerializedName("SendBy")
    private int sendBy;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("FirebaseToken")
    private String firebaseToken;
    @SerializedName("UserId")
    private int userId;
    /**
     * userType is an int in this body, while ADCashTransactionDetailsRequestBody holds UserType as
     * a String. Values cannot move between the two without conversion.
     */
    @SerializedName("UserType")
    private int userType;
    /**
     * Several coupon ids travel in one String, and whatever separator they use comes from the
     * caller, not from this class.
     */
    @SerializedName("CouponIds")
    private String couponIds;
    @SerializedName("ProductCount")
    private int productCount;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance is
     * created with all twelve values. Many int parameters sit side by side, so passing two of them
     * in swapped order still compiles.
     */
    public NotificationAssignRequestBody(int receiverId, int notificationId, int receiverTypeId, int notificationStatus, int assigendBy, int sendBy, String deviceId, String firebaseToken, int userId, int userType, String couponIds, int productCount) {
        this.receiverId = receiverId;
        this.notificationId = notificationId;
        this.receiverTypeId = receiverTypeId;
        this.notificationStatus = notificationStatus;
        this.assigendBy = assigendBy;
        this.sendBy = sendBy;
        this.deviceId = deviceId;
        this.firebaseToken = firebaseToken;
        this.userId = userId;
        this.userType = userType;
        this.couponIds = couponIds;
        this.productCount = productCount;
    }



    public int getAssigendBy() {
        return assigendBy;
    }

    public String getCouponIds() {
        return couponIds;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getNotificationStatus() {
        return notificationStatus;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public int getReceiverTypeId() {
        return receiverTypeId;
    }

    public int getSendBy() {
        return sendBy;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setAssigendBy(int assigendBy) {
        this.assigendBy = assigendBy;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverTypeId(int receiverTypeId) {
        this.receiverTypeId = receiverTypeId;
    }

    public void setSendBy(int sendBy) {
        this.sendBy = sendBy;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Lists productCount before couponIds, which differs from the declaration order. Nothing
        // parses this output.
        return "NotificationAssignRequestBody{" +
                "receiverId=" + receiverId +
                ", notificationId=" + notificationId +
                ", receiverTypeId=" + receiverTypeId +
                ", notificationStatus=" + notificationStatus +
                ", assigendBy=" + assigendBy +
                ", sendBy=" + sendBy +
                ", deviceId='" + deviceId + '\'' +
                ", firebaseToken='" + firebaseToken + '\'' +
                ", userId=" + userId +
                ", userType=" + userType +
                ", productCount=" + productCount +
                ", couponIds='" + couponIds + '\'' +
                '}';
    }
}
