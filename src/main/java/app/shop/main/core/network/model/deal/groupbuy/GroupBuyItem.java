/*
 * Holds one group-buy deal as plain mutable data: title, folder name, image and size strings plus
 * integer prices, counts and ids. Every getter returns its field unchanged and every setter stores
 * its argument with no checks. No value here is derived from another, so MemberPrice, for example,
 * is not computed from DealPrice and MemberPercent. GroupBuyResponse carries a list of these in
 * its Data field.
 */
package app.shop.main.core.network.model.deal.groupbuy;

public class GroupBuyItem {
    /**
     * These public fields can be read and written directly as well as through the accessors, and
     * both routes reach the same storage. Strings that were never set are null.
     */
    public String DealTitle,FolderName,Image;
    private String ProductSize;
    public int DealId,DealPrice,MemberPercent, MemberPrice,MerchantId,TotalCount;
    /**
     * Private, so outside code reaches them only through the accessors; ints that were never set
     * read as 0.
     */
    private int MinPrice, MaxPrice, GroupBuyId;

    public int getDealId() {
        return DealId;
    }

    public int getDealPrice() {
        return DealPrice;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public String getFolderName() {
        return FolderName;
    }

    public int getGroupBuyId() {
        return GroupBuyId;
    }

    public String getImage() {
        return Image;
    }

    public int getMaxPrice() {
        return MaxPrice;
    }

    public int getMemberPercent() {
        return MemberPercent;
    }

    public int getMemberPrice() {
        return MemberPrice;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public int getMinPrice() {
        return MinPrice;
    }

    public String getProductSize() {
        return ProductSize;
    }

    public int getTotalCount() {
        return TotalCount;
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

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public void setGroupBuyId(int groupBuyId) {
        GroupBuyId = groupBuyId;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setMaxPrice(int maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMemberPercent(int memberPercent) {
        MemberPercent = memberPercent;
    }

    public void setMemberPrice(int memberPrice) {
        MemberPrice = memberPrice;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public void setMinPrice(int minPrice) {
        MinPrice = minPrice;
    }

    public void setProductSize(String productSize) {
        ProductSize = productSize;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    /**
     * Prints all thirteen fields, the private ones included, on one line under the label
     * SingleGroupItem rather than the class name. A null string prints as the text null inside its
     * quotes.
     */
    @Override
    public String toString() {
        return "SingleGroupItem{" +
                "DealTitle='" + DealTitle + '\'' +
                ", DealId=" + DealId +
                ", FolderName='" + FolderName + '\'' +
                ", DealPrice=" + DealPrice +
                ", MemberPercent=" + MemberPercent +
                ", MemberPrice=" + MemberPrice +
                ", Image='" + Image + '\'' +
                ", TotalCount=" + TotalCount +
                ", MerchantId=" + MerchantId +
                ", MinPrice=" + MinPrice +
                ", MaxPrice=" + MaxPrice +
                ", GroupBuyId=" + GroupBuyId +
                ", ProductSize='" + ProductSize + '\'' +
                '}';
    }
}
