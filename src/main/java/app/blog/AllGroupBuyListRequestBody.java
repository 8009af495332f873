/*
 * Holds paging and filter values for a group-buy listing as one object: a start index, a page
 * size, a price range and a search text, all set by one constructor and read or changed through
 * plain accessors.
 */
package app.blog;

public class AllGroupBuyListRequestBody {
    private int index;
    private int count;
    /**
     * Price bounds are stored as given; nothing here checks that minPrice is at most maxPrice or
     * that count is positive.
     */
    private int minPrice;
    private int maxPrice;
    private String search;

    public AllGroupBuyListRequestBody(int index, int count, int minPrice, int maxPrice, String search) {
        this.index = index;
        this.count = count;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.search = search;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public String getSearch() {
        return search;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    @Override
    public String toString() {
        // The label printed here is not the class name, so search logs for this text rather than
        // for the class name.
        return "AllGroupBuyListReqBody{" +
                "index=" + index +
                ", count=" + count +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                ", search='" + search + '\'' +
                '}';
    }
}
