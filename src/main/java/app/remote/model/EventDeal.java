/*
 * Read-only model of one event deal as parsed by Gson: identity and title, an image link and offer
 * tag, three integer prices with a discount percentage, and image data. It declares no constructor
 * and no setters, so Gson fills the fields directly. Keys missing from the JSON leave strings and
 * arrays null and numbers 0.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class EventDeal {
    @SerializedName("DealId")
    private int mDealId;

    @SerializedName("DealTitle")
    private String mDealTitle;

    @SerializedName("ImageLink")
    private String mImageLink;

    @SerializedName("OfferTag")
    private String mOfferTag;

    @SerializedName("DealPrice")
    private int mDealPrice;

    @SerializedName("EventPrice")
    private int mEventPrice;

    @SerializedName("AdDiscountPrice")
    private int mAdDiscountPrice;

    @SerializedName("AdDiscountPercentage")
    private int adDiscountPercentage;

    /**
     * ImageCount is stored separately from the two image arrays, and nothing here keeps it equal
     * to either array's length.
     */
    @SerializedName("ImageCount")
    private int mImageCount;

    @SerializedName("SmallImageList")
    private String[] mSmallImageList;

    @SerializedName("BigImageList")
    private String[] mBigImageList;

    public int getmDealId() {
        return mDealId;
    }

    public String getmDealTitle() {
        return mDealTitle;
    }

    public String getmImageLink() {
        return mImageLink;
    }

    public String getmOfferTag() {
        return mOfferTag;
    }

    public int getmDealPrice() {
        return mDealPrice;
    }

    public int getmEventPrice() {
        return mEventPrice;
    }

    public int getmAdDiscountPrice() {
        return mAdDiscountPrice;
    }

    public int getAdDiscountPercentage() {
        return adDiscountPercentage;
    }

    public int getmImageCount() {
        return mImageCount;
    }

    public String[] getmSmallImageList() {
        return mSmallImageList;
    }

    public String[] getmBigImageList() {
        return mBigImageList;
    }
}
