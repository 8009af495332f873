/*
 * A plain mutable record for one classified_deal row, with a toString for logging.
 */
package app.classified.deal;

public class ClassifiedDealModel {

    /**
     * Holds the row's id column; the eight-argument constructor leaves it at 0, and readers set it
     * after construction.
     */
    public int classifiedId;

    public int dealId;

    public String dealTitle;

    public String dealImage;

    public int dealPrice;

    public String dealSize;

    public int dealQuantity;

    public int dealMerchantId;

    public int classifiedFavDealBadge;

    /**
     * Leaves every int at 0 and every string null.
     */
    public ClassifiedDealModel() {
    }

    @Override
    public String toString() {
        // String fields are quoted and print as null when unset; for example, a model with dealId
        // 5 and no title shows dealTitle='null'.
        return "ClassifiedDealModel{" +
                "id=" + classifiedId +
                ", dealID=" + dealId +
                ", dealTitle='" + dealTitle + '\'' +
                ", dealImage='" + dealImage + '\'' +
                ", dealPrice=" + dealPrice +
                ", dealSize='" + dealSize + '\'' +
                ", dealQuantity=" + dealQuantity +
                ", dealMerchantId=" + dealMerchantId +
                ", classifiedFavDealBadge=" + classifiedFavDealBadge +
                '}';
    }

    /**
     * Sets every field except classifiedId, so the insert adapter's nullif turns that id into
     * NULL.
     */
    public ClassifiedDealModel(int dealId, String dealTitle, String dealImage, int dealPrice, String dealSize, int dealQuantity, int dealMerchantId, int classifiedFavDealBadge) {
        this.dealId = dealId;
        this.dealTitle = dealTitle;
        this.dealImage = dealImage;
        this.dealPrice = dealPrice;
        this.dealSize = dealSize;
        this.dealQuantity = dealQuantity;
        this.dealMerchantId = dealMerchantId;
        this.classifiedFavDealBadge = classifiedFavDealBadge;

    }
}
