/*
 * Regular price and app discount price as ints, each 0 when its key is absent, and Serializable so
 * Product can parcel it.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductPrice implements Serializable {
    @SerializedName("RegularPrice")
    private int regularPrice;

    @SerializedName("AppDiscountPrice")
    private int appDiscountPrice;

    public int getRegularPrice() {
        return regularPrice;
    }

    public int getAppDiscountPrice() {
        return appDiscountPrice;
    }

    public void setRegularPrice(int regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setAppDiscountPrice(int appDiscountPrice) {
        this.appDiscountPrice = appDiscountPrice;
    }
}
