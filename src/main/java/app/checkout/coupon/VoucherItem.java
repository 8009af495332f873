/*
 * Represents one voucher entry, mixing annotated fields read from JSON keys such as VoucherCode
 * with title, subtitle, isExpended, IsSelled and UptoAmount fields that carry no annotation. The
 * discount percentage and amount are held as strings, unlike the ints in the check response, so
 * any arithmetic on them needs parsing first.
 */
package app.checkout.coupon;

import com.google.gson.annotations.SerializedName;

public class VoucherItem {

    @SerializedName("VoucherCode")
    private String voucherCode;
    @SerializedName("VoucherType")
    private int voucherType;
    /**
     * String-typed, so either a JSON number or text fits here, and a missing key leaves null
     * because no default is set.
     */
    @SerializedName("DiscountPercentage")
    private String discountPercentage;
    @SerializedName("DiscountAmount")
    private String discountAmount;
    /**
     * Without annotations, Gson's default naming maps these by their exact Java names, so the
     * capitalized spellings are the JSON keys.
     */
    private String VoucherTitle, VoucherSubTitle;
    /**
     * Not annotated; under default Gson naming its key is isExpended, and its accessors are
     * isExpended and setExpended.
     */
    private boolean isExpended;
    private int IsSelled;


    @SerializedName("ValidationDate")
    private String validationDate;
    @SerializedName("Message")
    private String message;
    private int UptoAmount;

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public int getIsSelled() {
        return IsSelled;
    }

    public String getMessage() {
        return message;
    }

    public int getUptoAmount() {
        return UptoAmount;
    }

    public String getValidationDate() {
        return validationDate;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getVoucherSubTitle() {
        return VoucherSubTitle;
    }

    public String getVoucherTitle() {
        return VoucherTitle;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public boolean isExpended() {
        return isExpended;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * Sets the same flag that isExpended() reads; it stays false until called.
     */
    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    public void setIsSelled(int isSelled) {
        IsSelled = isSelled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUptoAmount(int uptoAmount) {
        UptoAmount = uptoAmount;
    }

    public void setValidationDate(String validationDate) {
        this.validationDate = validationDate;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setVoucherSubTitle(String voucherSubTitle) {
        VoucherSubTitle = voucherSubTitle;
    }

    public void setVoucherTitle(String voucherTitle) {
        VoucherTitle = voucherTitle;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }
}
