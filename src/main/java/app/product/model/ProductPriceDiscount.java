package app.product.model;

import com.google.gson.annotations.SerializedName;

public class ProductPriceDiscount {
    @SerializedName("AppDiscountInPercent")
    private int appDiscountInPercent;

    public int getAppDiscountInPercent() {
        return appDiscountInPercent;
    }

    public void setAppDiscountInPercent(int appDiscountInPercent) {
        this.appDiscountInPercent = appDiscountInPercent;
    }
}
