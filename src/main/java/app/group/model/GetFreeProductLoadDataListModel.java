/*
 * Describes one free-product entry: a deal id, a title, a price and an image link, all set through
 * the constructor and replaceable through setters. GetFreeProductLoadData prints these through its
 * list when its own toString runs.
 */
package app.group.model;

public class GetFreeProductLoadDataListModel {
   private int DealId;
   private String DealTitle;
   /**
    * The price is an int, so no fractional amount can be stored here.
    */
   private int DealPrice;
   private String ImageLink;

    /**
     * The order is id, title, price, link. The id and the price are both int, and the title and
     * the link are both String, so a swapped pair still compiles.
     */
    public GetFreeProductLoadDataListModel(int DealId, String DealTitle,int DealPrice,String ImageLink){
        this.DealId=DealId;
        this.DealTitle=DealTitle;
        this.DealPrice=DealPrice;
        this.ImageLink=ImageLink;
    }

    public int getDealId() {
        return DealId;
    }

    public int getDealPrice() {
        return DealPrice;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setDealPrice(int dealPrice) {
        DealPrice = dealPrice;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public void setImageLink(String imageLink) {
        ImageLink = imageLink;
    }

    @Override
    public String toString() {
        return "GetFreeProductLoadDataListModel{" +
                "DealId=" + DealId +
                ", DealTitle='" + DealTitle + '\'' +
                ", DealPrice=" + DealPrice +
                ", ImageLink='" + ImageLink + '\'' +
                '}';
    }
}
