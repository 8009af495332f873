/*
 * Describes one image entry and where it leads: an image URL, a category flag, three levels of
 * category id, a deal id, sorting settings, a content name, a referral flag and a routing name. It
 * is a mutable holder. toString labels it with a name other than the class name and includes every
 * field.
 */
package app.remote.model;

public class ProductImageResponse {
    private String ImageURL;
    /**
     * Category state is an int flag, and nothing here limits it to particular values.
     */
    private int IsCategory;

    /**
     * The three nested category ids and the deal id stay 0 when the no-arg constructor is used and
     * no setter runs.
     */
    private int CatId;
    private int SubCatId;
    private int SubSubCatId;
    private int DealId;
    private int SortingOption;
    private String SortingType;
    private String ContentName;

    private int IsRefferal;

    /**
     * Lowercase unlike the other fields and left out of the full constructor, so it stays null
     * until setRoutingName is called.
     */
    private String routingName;


    /**
     * Sets ten of the eleven fields in declaration order; routingName is the one left out.
     */
    public ProductImageResponse(String imageURL, int isCategory, int catId, int subCatId, int subSubCatId, int dealId, int sortingOption, String sortingType, String contentName, int isRefferal) {
        ImageURL = imageURL;
        IsCategory = isCategory;
        CatId = catId;
        SubCatId = subCatId;
        SubSubCatId = subSubCatId;
        DealId = dealId;
        SortingOption = sortingOption;
        SortingType = sortingType;
        ContentName = contentName;
        IsRefferal = isRefferal;
    }

    /**
     * Leaves every int at 0 and every String at null, so an instance can be built field by field
     * through the setters.
     */
    public ProductImageResponse() {
    }

    public int getCatId() {
        return CatId;
    }

    public String getContentName() {
        return ContentName;
    }

    public int getDealId() {
        return DealId;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public int getIsCategory() {
        return IsCategory;
    }

    public int getIsRefferal() {
        return IsRefferal;
    }

    public String getRoutingName() {
        return routingName;
    }

    public int getSortingOption() {
        return SortingOption;
    }

    public String getSortingType() {
        return SortingType;
    }

    public int getSubCatId() {
        return SubCatId;
    }

    public int getSubSubCatId() {
        return SubSubCatId;
    }

    public void setCatId(int catId) {
        CatId = catId;
    }

    public void setContentName(String contentName) {
        ContentName = contentName;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public void setIsCategory(int isCategory) {
        IsCategory = isCategory;
    }

    public void setIsRefferal(int isRefferal) {
        IsRefferal = isRefferal;
    }

    public void setRoutingName(String routingName) {
        this.routingName = routingName;
    }

    public void setSortingOption(int sortingOption) {
        SortingOption = sortingOption;
    }

    public void setSortingType(String sortingType) {
        SortingType = sortingType;
    }

    public void setSubCatId(int subCatId) {
        SubCatId = subCatId;
    }

    public void setSubSubCatId(int subSubCatId) {
        SubSubCatId = subSubCatId;
    }

    @Override
    public String toString() {
        return "AppOpenBannerResponseBody{" +
                "ImageURL='" + ImageURL + '\'' +
                ", IsCategory=" + IsCategory +
                ", CatId=" + CatId +
                ", SubCatId=" + SubCatId +
                ", SubSubCatId=" + SubSubCatId +
                ", DealId=" + DealId +
                ", SortingOption=" + SortingOption +
                ", SortingType='" + SortingType + '\'' +
                ", ContentName='" + ContentName + '\'' +
                ", IsRefferal=" + IsRefferal +
                ", routingName='" + routingName + '\'' +
                '}';
    }
}
