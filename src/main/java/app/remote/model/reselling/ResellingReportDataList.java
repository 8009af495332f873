/*
 * Represents one row of a reseller payment report: the deal it concerns, an image address, a
 * payment amount and balance, a date, the payment source and type, and a numeric status. All eight
 * fields are set by the one constructor in that order and can be replaced singly;
 * ResellerReportData keeps a list of these rows.
 */
package app.remote.model.reselling;

public class ResellingReportDataList {

    private int DealId;

    private String ImageUrl;

    /**
     * PaymentAmount and PaymentBalance are independent ints; the balance is not derived from the
     * amount here, and neither is checked for sign.
     */
    private int PaymentAmount;

    private int PaymentBalance;

    /**
     * Date is kept as a String exactly as received with no parsing or format check, so ordering
     * rows by it with String comparison orders characters, not points in time.
     */
    private String Date;

    private String PaymentSource;

    private String PaymentType;

    /**
     * PaymentStatus is a plain int code; the class attaches no meaning to its values.
     */
    private int PaymentStatus;

    /**
     * Arguments map to fields by position; paymentSource comes before paymentType and both are
     * Strings, so swapping them compiles but stores each in the other's field.
     */
    public ResellingReportDataList(int dealId,
                                   String imageUrl,
                                   int paymentAmount,
                                   int paymentBalance,
                                   String date,
                                   String paymentSource,
                                   String paymentType,
                                   int paymentStatus) {
        DealId = dealId;
        ImageUrl = imageUrl;
        PaymentAmount = paymentAmount;
        PaymentBalance = paymentBalance;
        Date = date;
        PaymentSource = paymentSource;
        PaymentType = paymentType;
        PaymentStatus = paymentStatus;
    }

    public String getDate() {
        return Date;
    }

    public int getDealId() {
        return DealId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getPaymentAmount() {
        return PaymentAmount;
    }

    public int getPaymentBalance() {
        return PaymentBalance;
    }

    public String getPaymentSource() {
        return PaymentSource;
    }

    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setPaymentAmount(int paymentAmount) {
        PaymentAmount = paymentAmount;
    }

    public void setPaymentBalance(int paymentBalance) {
        PaymentBalance = paymentBalance;
    }

    public void setPaymentSource(String paymentSource) {
        PaymentSource = paymentSource;
    }

    public void setPaymentStatus(int paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    @Override
    public String toString() {
        return "ResellingReportDataListModel{" +
                "DealId=" + DealId +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", PaymentAmount=" + PaymentAmount +
                ", PaymentBalance=" + PaymentBalance +
                ", Date='" + Date + '\'' +
                ", PaymentSource='" + PaymentSource + '\'' +
                ", PaymentType='" + PaymentType + '\'' +
                ", PaymentStatus=" + PaymentStatus +
                '}';
    }
}
