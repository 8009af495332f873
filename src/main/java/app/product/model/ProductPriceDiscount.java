package app.product.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Holds the app discount as an int percentage read by Gson, 0 when absent; it is Serializable for
 * Product's parcel.
 */
public class ProductPriceDiscount implements Serializable {
    @SerializedName("AppDiscountInPercent")
    private int appDiscountInPercent;

    public int getAppDiscountInPercent() {
        return appDiscountInPercent;
    }

    public void setAppDiscountInPercent(int appDiscountInPercent) {
        this.appDiscountInPercent = appDiscountInPercent;
    }
}
