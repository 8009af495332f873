/*
 * Describes an event listing query: ids for the event and three category levels, a range given by
 * lowerLimit and upperlimit, price and discount-percentage bounds, and orderBy, sortBy and search
 * strings. Each field has a SerializedName annotation whose key matches the field name exactly, so
 * Gson reads and writes these keys as spelled, including the lowercase l in upperlimit. An
 * instance is either built all at once through the full constructor or created empty and then
 * filled through the setters.
 */
package app.blog;

import com.google.gson.annotations.SerializedName;

public class EventInfoRequest {


    /**
     * Renaming a field leaves its JSON key unchanged because the annotation fixes the key; only
     * editing the annotation string changes what Gson reads and writes.
     */
    @SerializedName("eventId")
    private int eventId;
    /**
     * catId, subCatId and subsubCatId are three independent ints; nothing ties them together, and
     * any level that is never set stays 0.
     */
    @SerializedName("catId")
    private int catId;
    @SerializedName("subCatId")
    private int subCatId;
    @SerializedName("subsubCatId")
    private int subsubCatId;
    /**
     * Nothing here checks that lowerLimit is below upperlimit, and the same holds for each min and
     * max pair below.
     */
    @SerializedName("lowerLimit")
    private int lowerLimit;
    @SerializedName("upperlimit")
    private int upperlimit;
    @SerializedName("lowestPrice")
    private int lowestPrice;
    @SerializedName("highestPrice")
    private int highestPrice;
    /**
     * Discount bounds are plain ints, and no range such as 0 to 100 is enforced here.
     */
    @SerializedName("minDiscountPercantage")
    private int minDiscountPercantage;
    @SerializedName("maxDiscountPercantage")
    private int maxDiscountPercantage;
    /**
     * The three strings stay null when unset; by default Gson omits null fields when serializing,
     * while int fields are always written, as 0 if never set.
     */
    @SerializedName("orderBy")
    private String orderBy;
    @SerializedName("sortBy")
    private String sortBy;
    @SerializedName("search")
    private String search;

    /**
     * The empty constructor lets Gson create an instance and then fill fields from JSON; any key
     * missing from the JSON leaves its field at 0 or null.
     */
    public EventInfoRequest() {
    }

    /**
     * Arguments are positional and the first ten are all ints, so swapping two of them, for
     * example lowestPrice and lowerLimit, still compiles and quietly stores the wrong values.
     */
    public EventInfoRequest(int eventId, int catId, int subCatId, int subsubCatId, int lowerLimit, int upperlimit, int lowestPrice, int highestPrice, int minDiscountPercantage, int maxDiscountPercantage, String orderBy, String sortBy, String search) {
        this.eventId = eventId;
        this.catId = catId;
        this.subCatId = subCatId;
        this.subsubCatId = subsubCatId;
        this.lowerLimit = lowerLimit;
        this.upperlimit = upperlimit;
        this.lowestPrice = lowestPrice;
        this.highestPrice = highestPrice;
        this.minDiscountPercantage = minDiscountPercantage;
        this.maxDiscountPercantage = maxDiscountPercantage;
        this.orderBy = orderBy;
        this.sortBy = sortBy;
        this.search = search;
    }

    /**
     *
     * @return
     * The eventId
     */
    public int getEventId() {
        return eventId;
    }

    /**
     *
     * @param eventId
     * The eventId
     */
    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     *
     * @return
     * The catId
     */
    public int getCatId() {
        return catId;
    }

    /**
     *
     * @param catId
     * The catId
     */
    public void setCatId(int catId) {
        this.catId = catId;
    }

    /**
     *
     * @return
     * The subCatId
     */
    public int getSubCatId() {
        return subCatId;
    }

    /**
     *
     * @param subCatId
     * The subCatId
     */
    public void setSubCatId(int subCatId) {
        this.subCatId = subCatId;
    }

    /**
     *
     * @return
     * The subsubCatId
     */
    public int getSubsubCatId() {
        return subsubCatId;
    }

    /**
     *
     * @param subsubCatId
     * The subsubCatId
     */
    public void setSubsubCatId(int subsubCatId) {
        this.subsubCatId = subsubCatId;
    }

    /**
     *
     * @return
     * The lowerLimit
     */
    public int getLowerLimit() {
        return lowerLimit;
    }

    /**
     *
     * @param lowerLimit
     * The lowerLimit
     */
    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    /**
     *
     * @return
     * The upperlimit
     */
    public int getUpperlimit() {
        return upperlimit;
    }

    /**
     *
     * @param upperlimit
     * The upperlimit
     */
    public void setUpperlimit(int upperlimit) {
        this.upperlimit = upperlimit;
    }

    /**
     *
     * @return
     * The lowestPrice
     */
    public int getLowestPrice() {
        return lowestPrice;
    }

    /**
     *
     * @param lowestPrice
     * The lowestPrice
     */
    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    /**
     *
     * @return
     * The highestPrice
     */
    public int getHighestPrice() {
        return highestPrice;
    }

    /**
     *
     * @param highestPrice
     * The highestPrice
     */
    public void setHighestPrice(int highestPrice) {
        this.highestPrice = highestPrice;
    }

    /**
     *
     * @return
     * The minDiscountPercantage
     */
    public int getMinDiscountPercantage() {
        return minDiscountPercantage;
    }

    /**
     *
     * @param minDiscountPercantage
     * The minDiscountPercantage
     */
    public void setMinDiscountPercantage(int minDiscountPercantage) {
        this.minDiscountPercantage = minDiscountPercantage;
    }

    /**
     *
     * @return
     * The maxDiscountPercantage
     */
    public int getMaxDiscountPercantage() {
        return maxDiscountPercantage;
    }

    /**
     *
     * @param maxDiscountPercantage
     * The maxDiscountPercantage
     */
    public void setMaxDiscountPercantage(int maxDiscountPercantage) {
        this.maxDiscountPercantage = maxDiscountPercantage;
    }

    /**
     *
     * @return
     * The orderBy
     */
    public String getOrderBy() {
        return orderBy;
    }

    /**
     *
     * @param orderBy
     * The orderBy
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     *
     * @return
     * The sortBy
     */
    public String getSortBy() {
        return sortBy;
    }

    /**
     *
     * @param sortBy
     * The sortBy
     */
    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     *
     * @return
     * The search
     */
    public String getSearch() {
        return search;
    }

    /**
     *
     * @param search
     * The search
     */
    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public String toString() {
        // The label printed here differs from the class name, and strings are quoted, so an unset
        // orderBy prints as orderBy='null'.
        return "EventRequestBody{" +
                "eventId=" + eventId +
                ", catId=" + catId +
                ", subCatId=" + subCatId +
                ", subsubCatId=" + subsubCatId +
                ", lowerLimit=" + lowerLimit +
                ", upperlimit=" + upperlimit +
                ", lowestPrice=" + lowestPrice +
                ", highestPrice=" + highestPrice +
                ", minDiscountPercantage=" + minDiscountPercantage +
                ", maxDiscountPercantage=" + maxDiscountPercantage +
                ", orderBy='" + orderBy + '\'' +
                ", sortBy='" + sortBy + '\'' +
                ", search='" + search + '\'' +
                '}';
    }
}
