/*
 * Describes one merchant category entry at up to three levels (category, subcategory and
 * sub-subcategory), each with an id and two names, plus a deal total, a subcategory count and an
 * image URL. Gson fills it from JSON through the no-arg constructor, while the two argument
 * constructors let code build entries directly. The eleven public fields can be read directly or
 * through getters. Only the image URL is private, and it is read-only from outside, with no
 * setter.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class MerchantCategory {


    /**
     * The deal and subcategory totals are ints taken as the server sends them; nothing here
     * recomputes or checks them.
     */
    @SerializedName("TotalDeal")
     public int totalDeal;


    @SerializedName("TotalSubCatCount")
    public int totalSubCatCount;


    @SerializedName("CategoryId")
    public int categoryId;


    @SerializedName("SubCategoryId")
    public int subCategoryId;


    @SerializedName("SubSubCategoryId")
    public int subSubCategoryId;


    /**
     * Each level has a name and a separate "Eng" name. Both are plain strings, and either may be
     * null if the JSON omits its key.
     */
    @SerializedName("Category")
    public String category;


    @SerializedName("CategoryEng")
    public String categoryEng;


    @SerializedName("SubCategory")
    public String subCategory;


    @SerializedName("SubCategoryEng")
    public String subCategoryEng;


    @SerializedName("SubSubCategory")
    public String subSubCategory;


    @SerializedName("SubSubCategoryEng")
    public String subSubCategoryEng;


    /**
     * Bound to "ImageUrl" even though the Java name differs; only the twelve-argument constructor
     * or Gson sets it.
     */
    @SerializedName("ImageUrl")
   private String mCategoryImage;

    /**
     * Leaves mCategoryImage null, so getmCategoryImage returns null for entries built this way;
     * use the twelve-argument form when an image is needed.
     */
    public MerchantCategory(int totalDeal, int totalSubCatCount, int categoryId, int subCategoryId, int subSubCategoryId, String category, String categoryEng, String subCategory, String subCategoryEng, String subSubCategory, String subSubCategoryEng) {
        this.totalDeal = totalDeal;
        this.totalSubCatCount = totalSubCatCount;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryId = subSubCategoryId;
        this.category = category;
        this.categoryEng = categoryEng;
        this.subCategory = subCategory;
        this.subCategoryEng = subCategoryEng;
        this.subSubCategory = subSubCategory;
        this.subSubCategoryEng = subSubCategoryEng;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryEng() {
        return categoryEng;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubCategoryEng() {
        return subCategoryEng;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubSubCategory() {
        return subSubCategory;
    }

    public String getSubSubCategoryEng() {
        return subSubCategoryEng;
    }

    public int getSubSubCategoryId() {
        return subSubCategoryId;
    }

    public int getTotalDeal() {
        return totalDeal;
    }

    public int getTotalSubCatCount() {
        return totalSubCatCount;
    }

    public String getmCategoryImage() {
        return mCategoryImage;
    }

    @Override
    public String toString() {
        return "MerchantCategorymodel{" +
                "totalDeal=" + totalDeal +
                ", totalSubCatCount=" + totalSubCatCount +
                ", categoryId=" + categoryId +
                ", subCategoryId=" + subCategoryId +
                ", subSubCategoryId=" + subSubCategoryId +
                ", category='" + category + '\'' +
                ", categoryEng='" + categoryEng + '\'' +
                ", subCategory='" + subCategory + '\'' +
                ", subCategoryEng='" + subCategoryEng + '\'' +
                ", subSubCategory='" + subSubCategory + '\'' +
                ", subSubCategoryEng='" + subSubCategoryEng + '\'' +
                ", mCategoryImage='" + mCategoryImage + '\'' +
                '}';
    }

    /**
     * Same as the eleven-argument constructor, with the image URL added as the last argument. For
     * example, passing "x.png" last makes getmCategoryImage return "x.png".
     */
    public MerchantCategory(int totalDeal, int totalSubCatCount, int categoryId, int subCategoryId, int subSubCategoryId, String category, String categoryEng, String subCategory, String subCategoryEng, String subSubCategory, String subSubCategoryEng, String categoryImage) {
        this.totalDeal = totalDeal;
        this.totalSubCatCount = totalSubCatCount;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryId = subSubCategoryId;
        this.category = category;
        this.categoryEng = categoryEng;
        this.subCategory = subCategory;
        this.subCategoryEng = subCategoryEng;
        this.subSubCategory = subSubCategory;
        this.subSubCategoryEng = subSubCategoryEng;
        mCategoryImage = categoryImage;
    }

    /**
     * Gives an empty entry with all ints at 0 and all strings null, which JSON deserialisation
     * then fills.
     */
    public MerchantCategory() {
    }
}
