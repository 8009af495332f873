/*
 * Response holding a voucher code and a message under the JSON keys VoucherCode and Message.
 * Either stays null when the key is omitted.
 */
package app.remote.model.voucher;

import com.google.gson.annotations.SerializedName;

public class ScratchVoucher {

    @SerializedName("VoucherCode")
    private String voucherCode;

    @SerializedName("Message")
    private String message;

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getMessage() {
        return message;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
