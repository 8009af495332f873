/*
 * Bean of a product's basic fields, such as title, brand, quantities, sizes and rating, filled by
 * Gson through @SerializedName keys. It is Serializable because Product writes it into a Parcel
 * with writeSerializable. The getters and setters only read and write the fields, and int fields
 * stay 0 when their keys are absent.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BasicInfo implements Serializable {
    @SerializedName("DealTitle")
    private String dealTitle;

    @SerializedName("BrandId")
    private int brandId;

    @SerializedName("DealQtn")
    private int dealQtn;

    @SerializedName("QtnAfterBooking")
    private int qtnAfterBooking;

    /**
     * Sizes and rating are kept as strings exactly as delivered; nothing here parses them.
     */
    @SerializedName("Sizes")
    private String sizes;

    @SerializedName("ProductRating")
    private String productRating;

    public String getDealTitle() {
        return dealTitle;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getDealQtn() {
        return dealQtn;
    }

    public int getQtnAfterBooking() {
        return qtnAfterBooking;
    }

    public String getSizes() {
        return sizes;
    }

    public String getProductRating() {
        return productRating;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setDealQtn(int dealQtn) {
        this.dealQtn = dealQtn;
    }

    public void setQtnAfterBooking(int qtnAfterBooking) {
        this.qtnAfterBooking = qtnAfterBooking;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setProductRating(String productRating) {
        this.productRating = productRating;
    }
}
