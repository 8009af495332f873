/*
 * Holds six values for a request body. Each @SerializedName gives the capitalised JSON key, so
 * renaming a Java field leaves the wire format unchanged. Callers can set all values at once
 * through the constructor, or change them one by one through the setters before serialisation.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class PricewiseRequest {

    @SerializedName("MinPrice")
    private int minPrice;

    @SerializedName("MaxPrice")
    private int maxPrice;

    /**
     * The ints are stored as given. Nothing checks that minPrice is below maxPrice or that count
     * is positive.
     */
    @SerializedName("Index")
    private int index;

    @SerializedName("Count")
    private int count;

    @SerializedName("SortBy")
    private String sortBy;

    @SerializedName("SortOrder")
    private String sortOrder;

    /**
     * Takes the values in declared order. sortBy and sortOrder may be null, and Gson by default
     * leaves null fields out of the JSON it writes.
     */
    public PricewiseRequest(int minPrice, int maxPrice, int index, int count, String sortBy, String sortOrder) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.index = index;
        this.count = count;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
