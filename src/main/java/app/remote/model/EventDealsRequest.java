/*
 * Builds the request body for a filtered, sorted deal listing. It has the same five keys as
 * EventDealsCountRequest and adds MinPrice, Limit, SubCategoryId, FilterText, FilterTextId,
 * SortingData and AscDesc. All twelve fields are Strings set together by the constructor, and each
 * can be changed afterwards through its setter. Gson writes each field under its capitalized key
 * and, with default settings, omits any that are null.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class EventDealsRequest {

    @SerializedName("ProductPerPage")
    private String productPerPage;

    @SerializedName("CategoryId")
    private String categoryId;

    /**
     * MinPrice and MaxPrice are strings, so nothing here checks that they are numeric or that the
     * minimum does not exceed the maximum.
     */
    @SerializedName("MinPrice")
    private String minPrice;

    @SerializedName("Limit")
    private String limit;

    @SerializedName("MaxPrice")
    private String maxPrice;

    @SerializedName("Brand")
    private String brand;

    @SerializedName("SubCategoryId")
    private String subCategoryId;

    @SerializedName("FilterText")
    private String filterText;

    @SerializedName("FilterTextId")
    private String filterTextId;

    @SerializedName("SortingData")
    private String sortingData;

    /**
     * AscDesc is free text, and no allowed values for it are fixed here.
     */
    @SerializedName("AscDesc")
    private String ascDesc;

    @SerializedName("ProductCount")
    private String productCount;

    /**
     * Twelve String parameters in a row: the compiler cannot catch two swapped at a call site.
     * Their order follows the field order above, with MinPrice and Limit placed before MaxPrice.
     */
    public EventDealsRequest(String productPerPage, String categoryId, String minPrice, String limit, String maxPrice, String brand, String subCategoryId, String filterText, String filterTextId, String sortingData, String ascDesc, String productCount) {
        this.productPerPage = productPerPage;
        this.categoryId = categoryId;
        this.minPrice = minPrice;
        this.limit = limit;
        this.maxPrice = maxPrice;
        this.brand = brand;
        this.subCategoryId = subCategoryId;
        this.filterText = filterText;
        this.filterTextId = filterTextId;
        this.sortingData = sortingData;
        this.ascDesc = ascDesc;
        this.productCount = productCount;
    }

    public String getProductPerPage() {
        return productPerPage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getLimit() {
        return limit;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getBrand() {
        return brand;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getFilterText() {
        return filterText;
    }

    public String getFilterTextId() {
        return filterTextId;
    }

    public String getSortingData() {
        return sortingData;
    }

    public String getAscDesc() {
        return ascDesc;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductPerPage(String productPerPage) {
        this.productPerPage = productPerPage;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setFilterTextId(String filterTextId) {
        this.filterTextId = filterTextId;
    }

    public void setSortingData(String sortingData) {
        this.sortingData = sortingData;
    }

    public void setAscDesc(String ascDesc) {
        this.ascDesc = ascDesc;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
