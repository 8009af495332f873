/*
 * Product model filled by Gson and passed between Android components as a Parcelable. Scalar
 * fields go into the Parcel directly, and the six nested objects go in through writeSerializable,
 * so each must be Serializable at runtime. The Parcel constructor and writeToParcel must read and
 * write in the same order: int, string, six serializables, then three ints. CREATOR rebuilds
 * instances through that constructor.
 */
package app.product.model;

import app.remote.model.MerchantInfo;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Product implements Serializable, Parcelable {
    @SerializedName("DealId")
    private int dealId;

    @SerializedName("IsSoldOut")
    private String isSoldOut;

    @SerializedName("BasicInfo")
    private BasicInfo basicInfo;

    @SerializedName("ProductPrice")
    private ProductPrice productPrice;

    @SerializedName("ProductPriceDiscount")
    private ProductPriceDiscount productPriceDiscount;

    @SerializedName("ImageInfo")
    private ImageInfo imageInfo;

    @SerializedName("ProductCategoryDetails")
    private ProductCategoryDetails productCategoryDetails;

    @SerializedName("MerchantInfo")
    private MerchantInfo merchantInfo;

    @SerializedName("EventType")
    private int eventType;

    private int dealEventId;

    private int dealEventType;

    public int getDealId() {
        return dealId;
    }

    /**
     * Returns the raw string rather than a boolean, so callers compare its contents.
     */
    public String isSoldOut() {
        return isSoldOut;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public ProductPriceDiscount getProductPriceDiscount() {
        return productPriceDiscount;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public ProductCategoryDetails getProductCategoryDetails() {
        return productCategoryDetails;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setSoldOut(String isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductPriceDiscount(ProductPriceDiscount productPriceDiscount) {
        this.productPriceDiscount = productPriceDiscount;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public void setProductCategoryDetails(ProductCategoryDetails productCategoryDetails) {
        this.productCategoryDetails = productCategoryDetails;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public int getEventType() {
        return eventType;
    }

    public int getDealEventId() {
        return dealEventId;
    }

    public void setDealEventId(int dealEventId) {
        this.dealEventId = dealEventId;
    }

    public int getDealEventType() {
        return dealEventType;
    }

    public void setDealEventType(int dealEventType) {
        this.dealEventType = dealEventType;
    }

    /**
     * No-argument constructor used when building a product in code.
     */
    public Product() {
    }

    /**
     * Each read mirrors one write in writeToParcel; reading in another order would put values into
     * the wrong fields or misinterpret the stream.
     */
    protected Product(Parcel in) {
        dealId = in.readInt();
        isSoldOut = in.readString();
        // A null written with writeSerializable reads back as null, and casting null is allowed,
        // so absent nested objects survive the round trip.
        basicInfo = (BasicInfo) in.readSerializable();
        productPrice = (ProductPrice) in.readSerializable();
        productPriceDiscount = (ProductPriceDiscount) in.readSerializable();
        imageInfo = (ImageInfo) in.readSerializable();
        productCategoryDetails = (ProductCategoryDetails) in.readSerializable();
        merchantInfo = (MerchantInfo) in.readSerializable();
        eventType = in.readInt();
        dealEventId = in.readInt();
        dealEventType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the Parcel constructor above; adding a field means adding
        // it at the same spot in both.
        dest.writeInt(dealId);
        dest.writeString(isSoldOut);
        // writeSerializable fails at runtime if the value is not Serializable, which is why the
        // nested model classes implement it.
        dest.writeSerializable(basicInfo);
        dest.writeSerializable(productPrice);
        dest.writeSerializable(productPriceDiscount);
        dest.writeSerializable(imageInfo);
        dest.writeSerializable(productCategoryDetails);
        dest.writeSerializable(merchantInfo);
        dest.writeInt(eventType);
        dest.writeInt(dealEventId);
        dest.writeInt(dealEventType);
    }

    /**
     * Android looks up this static field by the name CREATOR to unmarshal a Product from a Parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // Used by the platform to size arrays of Products; the slots start out null.
            return new Product[size];
        }
    };
}
