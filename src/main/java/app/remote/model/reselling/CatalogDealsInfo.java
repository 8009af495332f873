/*
 * Describes one deal of a catalog by id, title, regular price, discount price, discount percent
 * and image link. Implementing java.io.Serializable lets ResellCatalogDetailsData put a list of
 * these into an Android Parcel through writeList. Only the implicit no-argument constructor
 * exists, so every field starts at 0 or null and is filled through setters.
 */
package app.remote.model.reselling;

public class CatalogDealsInfo implements java.io.Serializable {

    private int DealId;

    private String DealTitle;

    private int RegularPrice;

    private int DiscountPrice;

    /**
     * DiscountPercent is stored as given; it is not computed here from RegularPrice and
     * DiscountPrice.
     */
    private int DiscountPercent;

    /**
     * ImageLink is read and written through getImgUrl and setImgUrl and printed as imgUrl, so the
     * accessor names differ from the field name.
     */
    private String ImageLink;

    public int getDealId() {
        return DealId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public int getDiscountPercent() {
        return DiscountPercent;
    }

    public int getDiscountPrice() {
        return DiscountPrice;
    }

    public String getImgUrl() {
        return ImageLink;
    }

    public int getRegularPrice() {
        return RegularPrice;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public void setDiscountPercent(int discountPercent) {
        DiscountPercent = discountPercent;
    }

    public void setDiscountPrice(int discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setImgUrl(String imgUrl) {
        ImageLink = imgUrl;
    }

    public void setRegularPrice(int regularPrice) {
        RegularPrice = regularPrice;
    }

    @Override
    public String toString() {
        return "CatalogDealsInfoModel{" +
                "DealId=" + DealId +
                ", DealTitle='" + DealTitle + '\'' +
                ", RegularPrice=" + RegularPrice +
                ", DiscountPrice=" + DiscountPrice +
                ", DiscountPercent=" + DiscountPercent +
                ", imgUrl='" + ImageLink + '\'' +
                '}';
    }
}
