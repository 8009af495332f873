/*
 * Describes one banner placement: the page and position it belongs to, category, sub-category and
 * sub-sub-category ids, two image strings, an active flag, a sort value, and deal, merchant, event
 * and catalog ids with an action address and a redirection flag. All fifteen fields go through the
 * one constructor in a fixed order, and each has its own getter and setter. Nine parameters are
 * ints and five are Strings, so swapping two of the same type at a call site compiles and quietly
 * stores each value in the other field.
 */
package app.remote.model.reselling;

public class ResellingBanner {

    private String PageName;

    private String Position;

    private int CategoryId;

    private int SubCategoryId;

    private int SubSubCategoryId;

    /**
     * Image_url and BannerImage are two separate image strings; each is stored and returned as
     * given, and nothing here picks one over the other.
     */
    private String Image_url;

    /**
     * IsActive is read through isActive() and written through setActive(boolean), not through
     * getIsActive or setIsActive.
     */
    private boolean IsActive;

    /**
     * OrderBy is only stored; this class does not sort banners by it.
     */
    private int OrderBy;

    private int DealId;

    private int MerchantId;

    /**
     * RedirectionFlag is a plain int; this class gives no meaning to its values and does not check
     * that the matching deal, merchant, event or catalog id is set.
     */
    private int RedirectionFlag;

    private String BannerImage;

    private int EventId;

    private String Action_url;

    private int CatalogId;

    /**
     * Arguments map to fields only by position: the sixth is image_url, the seventh isActive, the
     * twelfth bannerImage and the fifteenth catalogId, so every call must follow this exact order.
     */
    public ResellingBanner(String pageName,
                           String position,
                           int categoryId,
                           int subCategoryId,
                           int subSubCategoryId,
                           String image_url,
                           boolean isActive,
                           int orderBy,
                           int dealId,
                           int merchantId,
                           int redirectionFlag,
                           String bannerImage,
                           int eventId,
                           String action_url,
                           int catalogId) {
        PageName = pageName;
        Position = position;
        CategoryId = categoryId;
        SubCategoryId = subCategoryId;
        SubSubCategoryId = subSubCategoryId;
        Image_url = image_url;
        IsActive = isActive;
        OrderBy = orderBy;
        DealId = dealId;
        MerchantId = merchantId;
        RedirectionFlag = redirectionFlag;
        BannerImage = bannerImage;
        EventId = eventId;
        Action_url = action_url;
        CatalogId = catalogId;
    }

    public String getAction_url() {
        return Action_url;
    }

    public String getBannerImage() {
        return BannerImage;
    }

    public int getCatalogId() {
        return CatalogId;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public int getDealId() {
        return DealId;
    }

    public int getEventId() {
        return EventId;
    }

    public String getImage_url() {
        return Image_url;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public String getPageName() {
        return PageName;
    }

    public String getPosition() {
        return Position;
    }

    public int getRedirectionFlag() {
        return RedirectionFlag;
    }

    public int getSubCategoryId() {
        return SubCategoryId;
    }

    public int getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setAction_url(String action_url) {
        Action_url = action_url;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setBannerImage(String bannerImage) {
        BannerImage = bannerImage;
    }

    public void setCatalogId(int catalogId) {
        CatalogId = catalogId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public void setImage_url(String image_url) {
        Image_url = image_url;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public void setOrderBy(int orderBy) {
        OrderBy = orderBy;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setRedirectionFlag(int redirectionFlag) {
        RedirectionFlag = redirectionFlag;
    }

    public void setSubCategoryId(int subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        SubSubCategoryId = subSubCategoryId;
    }

    @Override
    public String toString() {
        // Fields are listed in the same order as the constructor parameters, under the label
        // ResellingBannerModel.
        return "ResellingBannerModel{" +
                "PageName='" + PageName + '\'' +
                ", Position='" + Position + '\'' +
                ", CategoryId=" + CategoryId +
                ", SubCategoryId=" + SubCategoryId +
                ", SubSubCategoryId=" + SubSubCategoryId +
                ", Image_url='" + Image_url + '\'' +
                ", IsActive=" + IsActive +
                ", OrderBy=" + OrderBy +
                ", DealId=" + DealId +
                ", MerchantId=" + MerchantId +
                ", RedirectionFlag=" + RedirectionFlag +
                ", BannerImage='" + BannerImage + '\'' +
                ", EventId=" + EventId +
                ", Action_url='" + Action_url + '\'' +
                ", CatalogId='" + CatalogId + '\'' +
                '}';
    }
}
