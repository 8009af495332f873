/*
 * Pairs a customer id with a voucher code for Gson, serializing them as CustomerId and
 * VoucherCode.
 */
package app.checkout.coupon;

import com.google.gson.annotations.SerializedName;

public class CustomerVoucher {

    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("VoucherCode")
    private String voucherCode;

    public CustomerVoucher() {
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Fills both fields at once; the no-argument constructor leaves the id at 0 and the code null.
     */
    public CustomerVoucher(int customerId, String voucherCode) {
        this.customerId = customerId;
        this.voucherCode = voucherCode;
    }
}
