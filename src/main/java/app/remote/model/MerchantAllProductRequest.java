/*
 * Forms a filtered product query for one merchant: category levels, a price range, a deal list
 * string, paging values and ordering strings. No setters exist, so values enter only through the
 * eleven-argument constructor or through Gson. The no-arg constructor leaves the ints at 0 and the
 * strings null, and the object cannot be changed from outside once built.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class MerchantAllProductRequest {

    /**
     * Several JSON keys differ from the Java names: mMerchantID goes out as "ProfileId", mPopular
     * as "OrderBy" and mSortType as "SortBy". Renaming a field keeps the wire format, while
     * changing an annotation alters it.
     */
    @SerializedName("ProfileId")
    private int mMerchantID;

    @SerializedName("CategoryId")
    private int mCategoryID;

    @SerializedName("SubCategoryId")
    private int mSubCategoryID;

    @SerializedName("SubSubcategoryId")
    private int mSubSubCategoryID;

    @SerializedName("MinPrice")
    private int mMinimumPrice;

    @SerializedName("MaxPrice")
    private int mMaxPrice;

    @SerializedName("DealList")
    private String mDealList;

    @SerializedName("Index")
    private int mIndex;

    @SerializedName("Count")
    private int mCount;

    @SerializedName("OrderBy")
    private String mPopular;

    @SerializedName("SortBy")
    private String mSortType;

    public MerchantAllProductRequest() {
    }

    /**
     * Values are stored as given with no checks, so a minimum price above the maximum, or a
     * negative index or count, is sent unchanged. Arguments run in field order, merchant id first
     * and sort type last.
     */
    public MerchantAllProductRequest(int merchantID, int categoryID, int subCategoryID, int subSubCategoryID, int minimumPrice, int maxPrice, String dealList, int index, int count, String popular, String sortType) {
        mMerchantID = merchantID;
        mCategoryID = categoryID;
        mSubCategoryID = subCategoryID;
        mSubSubCategoryID = subSubCategoryID;
        mMinimumPrice = minimumPrice;
        mMaxPrice = maxPrice;
        mDealList = dealList;
        mIndex = index;
        mCount = count;
        mPopular = popular;
        mSortType = sortType;
    }

    public int getmCategoryID() {
        return mCategoryID;
    }

    public int getmCount() {
        return mCount;
    }

    public String getmDealList() {
        return mDealList;
    }

    public int getmIndex() {
        return mIndex;
    }

    public int getmMaxPrice() {
        return mMaxPrice;
    }

    public int getmMerchantID() {
        return mMerchantID;
    }

    public int getmMinimumPrice() {
        return mMinimumPrice;
    }

    public String getmPopular() {
        return mPopular;
    }

    public String getmSortType() {
        return mSortType;
    }

    public int getmSubCategoryID() {
        return mSubCategoryID;
    }

    public int getmSubSubCategoryID() {
        return mSubSubCategoryID;
    }

    @Override
    public String toString() {
        return "MerchantAllProductRequestBody{" +
                "mMerchantID=" + mMerchantID +
                ", mCategoryID=" + mCategoryID +
                ", mSubCategoryID=" + mSubCategoryID +
                ", mSubSubCategoryID=" + mSubSubCategoryID +
                ", mMinimumPrice=" + mMinimumPrice +
                ", mMaxPrice=" + mMaxPrice +
                ", mDealList='" + mDealList + '\'' +
                ", mIndex=" + mIndex +
                ", mCount=" + mCount +
                ", mPopular='" + mPopular + '\'' +
                ", mSortType='" + mSortType + '\'' +
                '}';
    }
}
