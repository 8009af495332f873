/*
 * Pairs a cash record id with a coupon code String. Both are set by the constructor and can be
 * replaced through setters, and toString prints them under its own label with the code in quotes.
 */
package app.remote.model;

public class AdvancePaymentResponse {
    private int AdCashId;
    private String CouponCode;

    public AdvancePaymentResponse(int adCashId, String couponCode) {
        AdCashId = adCashId;
        CouponCode = couponCode;
    }

    public int getAdCashId() {
        return AdCashId;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setAdCashId(int adCashId) {
        AdCashId = adCashId;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    @Override
    public String toString() {
        return "InsertAdvancePaymentDetailsModel{" +
                "AdCashId=" + AdCashId +
                ", CouponCode='" + CouponCode + '\'' +
                '}';
    }
}
