/*
 * Carries the fields of a voucher purchase request: voucher and customer ids, a fixed amount and a
 * percent, a validation date as text, a minimum purchase, an upto amount and a price. The
 * constructor sets all eight, setters can replace any of them, and toString prints them for
 * logging.
 */
package f.a.a.a.h.i.b5.voucher;

public class BuyVoucherReqBody {
    private int VoucherId;
    private int CustomerId;
    /**
     * All money and percent values are ints, so fractional amounts cannot be held, and none is
     * checked for sign or range.
     */
    private int VoucherAmount;
    private int VoucherPercent;
    /**
     * ValidationDate is a String stored as given, with no parsing or format check here.
     */
    private String ValidationDate;
    private int MinimumPurchase;
    private int UptoAmount;
    private int VoucherPrice;

    /**
     * Parameter order matters because several int arguments sit side by side: swapping, say,
     * voucherAmount and voucherPercent still compiles but stores the wrong values.
     */
    public BuyVoucherReqBody(int voucherId, int customerId, int voucherAmount, int voucherPercent, String validationDate, int minimumPurchase, int uptoAmount, int voucherPrice) {
        VoucherId = voucherId;
        CustomerId = customerId;
        VoucherAmount = voucherAmount;
        VoucherPercent = voucherPercent;
        ValidationDate = validationDate;
        MinimumPurchase = minimumPurchase;
        UptoAmount = uptoAmount;
        VoucherPrice = voucherPrice;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public int getMinimumPurchase() {
        return MinimumPurchase;
    }

    public int getUptoAmount() {
        return UptoAmount;
    }

    public String getValidationDate() {
        return ValidationDate;
    }

    public int getVoucherAmount() {
        return VoucherAmount;
    }

    public int getVoucherId() {
        return VoucherId;
    }

    public int getVoucherPercent() {
        return VoucherPercent;
    }

    public int getVoucherPrice() {
        return VoucherPrice;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setMinimumPurchase(int minimumPurchase) {
        MinimumPurchase = minimumPurchase;
    }

    public void setUptoAmount(int uptoAmount) {
        UptoAmount = uptoAmount;
    }

    public void setValidationDate(String validationDate) {
        ValidationDate = validationDate;
    }

    public void setVoucherAmount(int voucherAmount) {
        VoucherAmount = voucherAmount;
    }

    public void setVoucherId(int voucherId) {
        VoucherId = voucherId;
    }

    public void setVoucherPercent(int voucherPercent) {
        VoucherPercent = voucherPercent;
    }

    public void setVoucherPrice(int voucherPrice) {
        VoucherPrice = voucherPrice;
    }

    @Override
    public String toString() {
        // ValidationDate is the only quoted value, and a null date prints as 'null'.
        return "BuyVoucherReqBody{" +
                "VoucherId=" + VoucherId +
                ", CustomerId=" + CustomerId +
                ", VoucherAmount=" + VoucherAmount +
                ", VoucherPercent=" + VoucherPercent +
                ", ValidationDate='" + ValidationDate + '\'' +
                ", MinimumPurchase=" + MinimumPurchase +
                ", UptoAmount=" + UptoAmount +
                ", VoucherPrice=" + VoucherPrice +
                '}';
    }
}
