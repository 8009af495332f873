/*
 * Holds the values of one voucher entry: discount percentage and amount, two date strings, an id,
 * a minimum purchase, an upto amount, a price, a message, a boolean flag, and a title and
 * subtitle. All numbers are ints and both dates stay unparsed strings, and nothing here parses or
 * checks them. With no declared constructor, ints start at 0, the flag at false and strings at
 * null until setters or deserialization fill them.
 */
package app.voucher.model;

public class VoucherListItem {
    /**
     * Discount percentage and discount amount are separate fields, and nothing here ties one to
     * the other or checks which is set, so both may be non-zero at once.
     */
    private int DiscountPercentage;
    private int DiscountAmount;
    private String ValidationDate;
    private int VoucherId;
    private String ValidDate;
    private int MinimumPurchase;
    private int UptoAmount;
    private int VoucherPrice;
    private String Message;
    /**
     * The field is named isExpended, but its accessors are isExpended() and setExpended(boolean).
     */
    private boolean isExpended;

    private String VoucherTitle;
    private String VoucherSubTitle;

    public int getDiscountAmount() {
        return DiscountAmount;
    }

    public int getDiscountPercentage() {
        return DiscountPercentage;
    }

    public String getMessage() {
        return Message;
    }

    public int getMinimumPurchase() {
        return MinimumPurchase;
    }

    public int getUptoAmount() {
        return UptoAmount;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public String getValidationDate() {
        return ValidationDate;
    }

    public int getVoucherId() {
        return VoucherId;
    }

    public int getVoucherPrice() {
        return VoucherPrice;
    }

    public boolean isExpended() {
        return isExpended;
    }

    public String getVoucherTitle() {
        return VoucherTitle;
    }

    public String getVoucherSubTitle() {
        return VoucherSubTitle;
    }

    public void setDiscountAmount(int discountAmount) {
        DiscountAmount = discountAmount;
    }

    public void setDiscountPercentage(int discountPercentage) {
        DiscountPercentage = discountPercentage;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMinimumPurchase(int minimumPurchase) {
        MinimumPurchase = minimumPurchase;
    }

    public void setUptoAmount(int uptoAmount) {
        UptoAmount = uptoAmount;
    }

    public void setValidDate(String validDate) {
        ValidDate = validDate;
    }

    public void setValidationDate(String validationDate) {
        ValidationDate = validationDate;
    }

    public void setVoucherId(int voucherId) {
        VoucherId = voucherId;
    }

    public void setVoucherPrice(int voucherPrice) {
        VoucherPrice = voucherPrice;
    }

    public void setVoucherTitle(String voucherTitle) {
        VoucherTitle = voucherTitle;
    }

    public void setVoucherSubTitle(String voucherSubTitle) {
        VoucherSubTitle = voucherSubTitle;
    }

    @Override
    public String toString() {
        // VoucherTitle and VoucherSubTitle are left out of this output, and the label reads
        // VoucherListModel rather than the class name.
        return "VoucherListModel{" +
                "DiscountPercentage=" + DiscountPercentage +
                ", DiscountAmount=" + DiscountAmount +
                ", ValidationDate='" + ValidationDate + '\'' +
                ", VoucherId=" + VoucherId +
                ", ValidDate='" + ValidDate + '\'' +
                ", MinimumPurchase=" + MinimumPurchase +
                ", UptoAmount=" + UptoAmount +
                ", VoucherPrice=" + VoucherPrice +
                ", Message='" + Message + '\'' +
                ", isExpended=" + isExpended +
                '}';
    }
}
