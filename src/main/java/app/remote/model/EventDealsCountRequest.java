/*
 * Builds a request body of five string fields for per-page size, category, maximum price, brand
 * and product count, which Gson writes under their capitalized keys. Every value, numbers
 * included, is a String, so callers format numbers themselves and the JSON carries them as quoted
 * strings.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class EventDealsCountRequest {

    @SerializedName("ProductPerPage")
    private String productPerPage;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("MaxPrice")
    private String maxPrice;

    @SerializedName("Brand")
    private String brand;

    @SerializedName("ProductCount")
    private String productCount;

    /**
     * Under Gson's default settings, a null argument leaves its key out of the JSON instead of
     * sending null.
     */
    public EventDealsCountRequest(String productPerPage, String categoryId, String maxPrice, String brand, String productCount) {
        this.productPerPage = productPerPage;
        this.categoryId = categoryId;
        this.maxPrice = maxPrice;
        this.brand = brand;
        this.productCount = productCount;
    }

    public String getProductPerPage() {
        return productPerPage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getBrand() {
        return brand;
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

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
