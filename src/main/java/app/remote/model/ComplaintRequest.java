/*
 * Carries one customer complaint about a coupon: the coupon id, the customer's name and mobile
 * number, and the complaint text. Its only constructor takes all four values, so every instance
 * starts fully set; setters can replace any field later, and toString prints all four for logging.
 */
package app.remote.model;

public class ComplaintRequest {


    private int couponId;
    private String customerName;
    private String customerMobile;
    private String customerComplainText;

    /**
     * Stores the arguments as given without checks, so null or empty strings pass through
     * unchanged.
     */
    public ComplaintRequest(int couponId,
                            String customerName,
                            String customerMobile,
                            String customerComplainText) {
        this.couponId = couponId;
        this.customerName = customerName;
        this.customerMobile = customerMobile;
        this.customerComplainText = customerComplainText;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCustomerComplainText() {
        return customerComplainText;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCustomerComplainText(String customerComplainText) {
        this.customerComplainText = customerComplainText;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public String toString() {
        // The label CustomerComplainReqBody differs from the class name, so search logs for that
        // label.
        return "CustomerComplainReqBody{" +
                "couponId=" + couponId +
                ", customerName='" + customerName + '\'' +
                ", customerMobile='" + customerMobile + '\'' +
                ", customerComplainText='" + customerComplainText + '\'' +
                '}';
    }
}
