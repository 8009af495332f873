/*
 * Read-only checkout thresholds and delivery charges filled by Gson through reflection on private
 * fields, with getters and no setters. Int fields stay 0 and String fields stay null when their
 * keys are absent. BOGOOrderPaymentType is the one public field and has no getter, so callers read
 * it directly.
 */
package app.payment.medium;

import com.google.gson.annotations.SerializedName;

public class CheckoutLimits {

    @SerializedName("SingleFreeDeliveryLimit")
    private int singleFreeDeliveryLimit;

    @SerializedName("CartFreeDeliveryLimit")
    private int cartFreeDeliveryLimit;

    /**
     * The JSON key is matched exactly as written, so the key and the getter name keep this
     * spelling.
     */
    @SerializedName("MinimunSingleOrderAmount")
    private int minimunSingleOrderAmount;

    @SerializedName("MinimumCartOrderAmount")
    private int minimumCartOrderAmount;

    @SerializedName("MerchantSecondaryDeliveryCharge")
    private int merchantSecondaryDeliveryCharge;

    @SerializedName("OtherMerchantDeliveryCharge")
    private int otherMerchantDeliveryCharge;

    @SerializedName("BanglaMedsDeliveryCharge")
    private int banglaMedsDeliveryCharge;

    @SerializedName("SameDayDeliveryCharge")
    private int sameDayDeliveryCharge;

    /**
     * Public and read directly by callers, unlike the getter-backed fields around it.
     */
    @SerializedName("BOGOOrderPaymentType")
    public String BOGOOrderPaymentType;

    @SerializedName("CustomMessageUrl")
    private String customMessageUrl;

    public int getSingleFreeDeliveryLimit() {
        return singleFreeDeliveryLimit;
    }

    public int getCartFreeDeliveryLimit() {
        return cartFreeDeliveryLimit;
    }

    public int getMinimunSingleOrderAmount() {
        return minimunSingleOrderAmount;
    }

    public int getMinimumCartOrderAmount() {
        return minimumCartOrderAmount;
    }

    public int getMerchantSecondaryDeliveryCharge() {
        return merchantSecondaryDeliveryCharge;
    }

    public int getOtherMerchantDeliveryCharge() {
        return otherMerchantDeliveryCharge;
    }

    public int getBanglaMedsDeliveryCharge() {
        return banglaMedsDeliveryCharge;
    }

    public int getSameDayDeliveryCharge() {
        return sameDayDeliveryCharge;
    }

    public String getCustomMessageUrl() {
        return customMessageUrl;
    }
}
