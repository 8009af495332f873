/*
 * Carries the filter, sort and paging values for a product listing request, ready for Gson to turn
 * into JSON. Most fields use @SerializedName to send a PascalCase key from a camelCase field,
 * while the last three rely on their own PascalCase names for the same effect. Callers either fill
 * every value through the seventeen-argument constructor or start from the empty constructor and
 * use setters. Nothing checks the values or links them to each other.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CategoryWiseProductRequest {

    /**
     * Gson writes primitive fields even when they were never set, so an unset id goes out as 0
     * instead of being left out.
     */
    @SerializedName("CategoryId")
    private int categoryId;

    @SerializedName("SubCategoryId")
    private int subCategoryId;

    @SerializedName("SubSubCategoryId")
    private int subSubCategoryId;

    @SerializedName("BrandId")
    private int brandId;

    /**
     * Prices are doubles here, while MidPageCategory keeps its price bounds as ints.
     */
    @SerializedName("MinPrice")
    private double minPrice;

    @SerializedName("MaxPrice")
    private double maxPrice;

    @SerializedName("SortingOption")
    private int sortingOption;

    /**
     * With default Gson settings, String fields left null are dropped from the output instead of
     * being sent as null.
     */
    @SerializedName("SortType")
    private String sortType;

    @SerializedName("OrderBy")
    private String orderBy;

    @SerializedName("CustomerId")
    private int customerId;

    @SerializedName("TopSellDealSet")
    private String topSellDealSet;

    @SerializedName("MerchantId")
    private int merchantId;

    /**
     * Index and Count are the same pair of values that PagedRequest carries on its own.
     */
    @SerializedName("Index")
    private int index;
    @SerializedName("Count")
    private int count;

    private int ThirdPartyCategoryId;
    private String CategoryRoutingName;
    private int IsHoursAvailable;

    /**
     * Leaves every int and double at zero and every String at null until the setters fill them.
     */
    public CategoryWiseProductRequest() {
    }

    /**
     * Each argument is assigned to the field of the same position, so callers must keep exactly
     * this order. Swapping two int or String arguments still compiles but sends the wrong values.
     */
    public CategoryWiseProductRequest(int categoryId, int subCategoryId, int subSubCategoryId, int brandId, double minPrice, double maxPrice, int sortingOption, String sortType, String orderBy, int customerId, String topSellDealSet, int merchantId, int index, int count, int ThirdPartyCategoryId, String CategoryRoutingName, int IsHoursAvailable) {
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryId = subSubCategoryId;
        this.brandId = brandId;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.sortingOption = sortingOption;
        this.sortType = sortType;
        this.orderBy = orderBy;
        this.customerId = customerId;
        this.topSellDealSet = topSellDealSet;
        this.merchantId = merchantId;
        this.index = index;
        this.count = count;
        this.ThirdPartyCategoryId = ThirdPartyCategoryId;
        this.CategoryRoutingName = CategoryRoutingName;
        this.IsHoursAvailable = IsHoursAvailable;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryRoutingName() {
        return CategoryRoutingName;
    }

    public int getCount() {
        return count;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getIndex() {
        return index;
    }

    public int getIsHoursAvailable() {
        return IsHoursAvailable;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getSortType() {
        return sortType;
    }

    public int getSortingOption() {
        return sortingOption;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public int getSubSubCategoryId() {
        return subSubCategoryId;
    }

    public int getThirdPartyCategoryId() {
        return ThirdPartyCategoryId;
    }

    public String getTopSellDealSet() {
        return topSellDealSet;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * CategoryRoutingName refers to the field and needs no this.
     */
    public void setCategoryRoutingName(String categoryRoutingName) {
        CategoryRoutingName = categoryRoutingName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsHoursAvailable(int isHoursAvailable) {
        IsHoursAvailable = isHoursAvailable;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSortingOption(int sortingOption) {
        this.sortingOption = sortingOption;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        this.subSubCategoryId = subSubCategoryId;
    }

    public void setThirdPartyCategoryId(int thirdPartyCategoryId) {
        ThirdPartyCategoryId = thirdPartyCategoryId;
    }

    public void setTopSellDealSet(String topSellDealSet) {
        this.topSellDealSet = topSellDealSet;
    }

    /**
     * Output is labelled NewCategoryWiseProductRequestBody and lists all seventeen values, with
     * Strings wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "NewCategoryWiseProductRequestBody{" +
                "categoryId=" + categoryId +
                ", subCategoryId=" + subCategoryId +
                ", subSubCategoryId=" + subSubCategoryId +
                ", brandId=" + brandId +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                ", sortingOption=" + sortingOption +
                ", sortType='" + sortType + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", customerId=" + customerId +
                ", topSellDealSet='" + topSellDealSet + '\'' +
                ", merchantId=" + merchantId +
                ", index=" + index +
                ", count=" + count +
                ", ThirdPartyCategoryId=" + ThirdPartyCategoryId +
                ", CategoryRoutingName='" + CategoryRoutingName + '\'' +
                ", IsHoursAvailable=" + IsHoursAvailable +
                '}';
    }
}
