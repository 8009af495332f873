/*
 * Builds a request body naming a coupon and a status code for a customer, along with that
 * customer's device id, push token, mobile number and email, each bound to a capitalised JSON key.
 * It is a plain mutable bean: either pass all seven values to the full constructor, or start from
 * the no-arg one and call setters. The ids and status are ints that default to 0 when unset, and
 * the four String fields default to null.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CancelOrderRequest {

    @SerializedName("CouponId")
    private int couponId;

    @SerializedName("Status")
    private int status;

    @SerializedName("CustomerId")
    private int customerId;

    /**
     * The device and contact values are kept as plain strings; nothing here checks their format or
     * that they are non-empty.
     */
    @SerializedName("FirebaseToken")
    private String firebaseToken;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("CustomerMobile")
    private String customerMobile;

    @SerializedName("CustomerEmail")
    private String customerEmail;

    public CancelOrderRequest() {
    }

    /**
     * Argument order matches field order, with couponId first and customerEmail last. The four
     * String arguments share one type, so swapping two of them still compiles and sends a value
     * under the wrong key.
     */
    public CancelOrderRequest(int couponId, int status, int customerId, String firebaseToken, String deviceId, String customerMobile, String customerEmail) {
        this.couponId = couponId;
        this.status = status;
        this.customerId = customerId;
        this.firebaseToken = firebaseToken;
        this.deviceId = deviceId;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public int getStatus() {
        return status;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ReLiveOrderModel{" +
                "couponId=" + couponId +
                ", status=" + status +
                ", customerId=" + customerId +
                ", firebaseToken='" + firebaseToken + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", customerMobile='" + customerMobile + '\'' +
                ", customerEmail='" + customerEmail + '\'' +
                '}';
    }
}
