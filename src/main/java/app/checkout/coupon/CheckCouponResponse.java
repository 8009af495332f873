/*
 * Holds the result returned for a voucher check as a Gson-mapped object: discount figures, minimum
 * purchase and quantity thresholds, an up-to amount, the voucher identity, a message and
 * third-party details. Every numeric field is an int that reads 0 when its key is absent. Each
 * string field starts as an empty string, so a key missing from the JSON leaves "" rather than
 * null once Gson builds the object through the no-argument constructor. The voucher type is
 * exposed through the couponType accessors while serializing as VoucherType.
 */
package app.checkout.coupon;

import com.google.gson.annotations.SerializedName;

public class CheckCouponResponse {

    /**
     * Mapped to VoucherType in JSON, but read and written in Java only through getCouponType and
     * setCouponType.
     */
    @SerializedName("VoucherType")
    private int voucherType;
    /**
     * Three separate discount fields arrive under distinct keys; the class stores each one as sent
     * and derives none from another.
     */
    @SerializedName("DiscountAmount")
    private int discountAmount;
    @SerializedName("DiscountInAmount")
    private int discountInAmount;
    @SerializedName("DiscountInPercentage")
    private int discountInPercentage;
    @SerializedName("MinimumPurchaseAmount")
    private int minimumPurchaseAmount;
    @SerializedName("MinimumQuantity")
    private int minimumQuantity;
    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("UpToAmount")
    private int upToAmount;
    /**
     * Empty-string defaults cover keys absent from the response; an explicit JSON null still
     * replaces them with null.
     */
    @SerializedName("VoucherCode")
    private String voucherCode = "";
    @SerializedName("ValidationDate")
    private String validationDate = "";
    @SerializedName("Message")
    private String message = "";
    @SerializedName("VoucherCodeId")
    private int voucherCodeId;

    /**
     * An int, not a boolean, so callers compare it against a number; it is zero when the key is
     * missing.
     */
    @SerializedName("IsThirdParty")
    private int isThirdParty;

    @SerializedName("ThirdPartyName")
    private String thirdPartyName = "";

    /**
     * Gson calls this constructor when it is present, which is what lets the field initializers
     * above take effect on deserialized objects.
     */
    public CheckCouponResponse() {
    }

    public int getCouponType() {
        return voucherType;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getDiscountInAmount() {
        return discountInAmount;
    }

    public int getDiscountInPercentage() {
        return discountInPercentage;
    }

    public int getIsThirdParty() {
        return isThirdParty;
    }

    public String getMessage() {
        return message;
    }

    public int getMinimumPurchaseAmount() {
        return minimumPurchaseAmount;
    }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public String getThirdPartyName() {
        return thirdPartyName;
    }

    public int getUpToAmount() {
        return upToAmount;
    }

    public String getValidationDate() {
        return validationDate;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public int getVoucherCodeId() {
        return voucherCodeId;
    }

    public void setCouponType(int voucherType) {
        this.voucherType = voucherType;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountInAmount(int discountInAmount) {
        this.discountInAmount = discountInAmount;
    }

    public void setDiscountInPercentage(int discountInPercentage) {
        this.discountInPercentage = discountInPercentage;
    }

    public void setIsThirdParty(int isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinimumPurchaseAmount(int minimumPurchaseAmount) {
        this.minimumPurchaseAmount = minimumPurchaseAmount;
    }

    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public void setThirdPartyName(String thirdPartyName) {
        this.thirdPartyName = thirdPartyName;
    }

    public void setUpToAmount(int upToAmount) {
        this.upToAmount = upToAmount;
    }

    public void setValidationDate(String validationDate) {
        this.validationDate = validationDate;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherCodeId(int voucherCodeId) {
        this.voucherCodeId = voucherCodeId;
    }

    /**
     * Leaves out voucherCode and labels the type field voucherType, unlike the couponType
     * accessors.
     */
    @Override
    public String toString() {
        return "CheckCouponResponse{" +
                "voucherType=" + voucherType +
                ", discountAmount=" + discountAmount +
                ", discountInAmount=" + discountInAmount +
                ", discountInPercentage=" + discountInPercentage +
                ", minimumPurchaseAmount=" + minimumPurchaseAmount +
                ", minimumQuantity=" + minimumQuantity +
                ", customerId=" + customerId +
                ", upToAmount=" + upToAmount +
                ", validationDate='" + validationDate + '\'' +
                ", message='" + message + '\'' +
                ", voucherCodeId=" + voucherCodeId +
                ", isThirdParty=" + isThirdParty +
                ", thirdPartyName='" + thirdPartyName + '\'' +
                '}';
    }
}
