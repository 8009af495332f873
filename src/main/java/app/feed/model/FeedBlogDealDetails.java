/*
 * Holds one deal that a blog entry lists: titles and descriptions, prices and discounts, category
 * ids, a company name and two arrays of image strings. The constructor takes all twenty-two
 * values, so unlike the blog classes no field is left at its default unless the caller passes one.
 * Each accessor reads or writes one field with no checks, and toString prints the image arrays
 * element by element through Arrays.toString.
 */
package app.feed.model;

import java.util.Arrays;

public class FeedBlogDealDetails {

    private int         DealId;
    private String      DealTitle;
    private String      AccountsTitle;
    private String      BulletDescription;
    private String      BulletDescriptionEng;
    /**
     * Prices and discounts are plain ints, and nothing here computes one from another. AppPrice is
     * not derived from RegularPrice and AppDiscount, so a caller that updates one must update the
     * others itself.
     */
    private int         RegularPrice;
    private int         CategoryId;
    private int         SubCategoryId;
    private int         SubSubCategoryId;
    private int         DealDiscount;
    private String      FolderName;
    /**
     * ImageCount is stored apart from SmallImageList and BigImageList, and nothing keeps it equal
     * to either array's length. After setSmallImageList with three entries, it still holds
     * whatever was set before.
     */
    private int         ImageCount;
    private int         Commission;
    private int         ProfileId;
    private String      CompanyName;
    private int         ProductType;
    private int         FavId;
    private int         AppDiscount;
    private int         AppPrice;
    private String      Sizes;
    /**
     * Both arrays are stored as passed, not copied, so writing into an element through the
     * caller's reference or through the getter changes this object.
     */
    private String[]    SmallImageList;
    private String[]  BigImageList;

    /**
     * Takes twenty-two positional arguments with long runs of ints, such as categoryId,
     * subCategoryId, subSubCategoryId and dealDiscount, or commission and profileId. A swap among
     * them compiles and only shows as wrong data. Every field is assigned here, including both
     * image arrays, which may be null.
     */
    public FeedBlogDealDetails(int dealId, String dealTitle, String accountsTitle, String bulletDescription, String bulletDescriptionEng, int regularPrice, int categoryId, int subCategoryId, int subSubCategoryId, int dealDiscount, String folderName, int imageCount, int commission, int profileId, String companyName, int productType, int favId, int appDiscount, int appPrice, String sizes, String[] smallImageList, String[] bigImageList) {
        DealId = dealId;
        DealTitle = dealTitle;
        AccountsTitle = accountsTitle;
        BulletDescription = bulletDescription;
        BulletDescriptionEng = bulletDescriptionEng;
        RegularPrice = regularPrice;
        CategoryId = categoryId;
        SubCategoryId = subCategoryId;
        SubSubCategoryId = subSubCategoryId;
        DealDiscount = dealDiscount;
        FolderName = folderName;
        ImageCount = imageCount;
        Commission = commission;
        ProfileId = profileId;
        CompanyName = companyName;
        ProductType = productType;
        FavId = favId;
        AppDiscount = appDiscount;
        AppPrice = appPrice;
        Sizes = sizes;
        SmallImageList = smallImageList;
        BigImageList = bigImageList;
    }

    public String getAccountsTitle() {
        return AccountsTitle;
    }

    public int getAppDiscount() {
        return AppDiscount;
    }

    public int getAppPrice() {
        return AppPrice;
    }

    /**
     * Returns the stored array itself, so a caller writing into it edits this deal's data.
     */
    public String[] getBigImageList() {
        return BigImageList;
    }

    public String getBulletDescription() {
        return BulletDescription;
    }

    public String getBulletDescriptionEng() {
        return BulletDescriptionEng;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public int getCommission() {
        return Commission;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    /**
     * Returned as stored and not recomputed from RegularPrice or AppPrice.
     */
    public int getDealDiscount() {
        return DealDiscount;
    }

    public int getDealId() {
        return DealId;
    }

    public String getDealTitle() {
        return DealTitle;
    }

    public int getFavId() {
        return FavId;
    }

    public String getFolderName() {
        return FolderName;
    }

    public int getImageCount() {
        return ImageCount;
    }

    public int getProductType() {
        return ProductType;
    }

    public int getProfileId() {
        return ProfileId;
    }

    /**
     * Returns the stored value only; no discount is applied here.
     */
    public int getRegularPrice() {
        return RegularPrice;
    }

    /**
     * Stored and returned as one unparsed string, not a list.
     */
    public String getSizes() {
        return Sizes;
    }

    public String[] getSmallImageList() {
        return SmallImageList;
    }

    public int getSubCategoryId() {
        return SubCategoryId;
    }

    public int getSubSubCategoryId() {
        return SubSubCategoryId;
    }

    public void setAccountsTitle(String accountsTitle) {
        AccountsTitle = accountsTitle;
    }

    public void setAppDiscount(int appDiscount) {
        AppDiscount = appDiscount;
    }

    public void setAppPrice(int appPrice) {
        AppPrice = appPrice;
    }

    /**
     * Replaces the array reference; ImageCount is not updated to match.
     */
    public void setBigImageList(String[] bigImageList) {
        BigImageList = bigImageList;
    }

    public void setBulletDescription(String bulletDescription) {
        BulletDescription = bulletDescription;
    }

    public void setBulletDescriptionEng(String bulletDescriptionEng) {
        BulletDescriptionEng = bulletDescriptionEng;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setCommission(int commission) {
        Commission = commission;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setDealDiscount(int dealDiscount) {
        DealDiscount = dealDiscount;
    }

    public void setDealId(int dealId) {
        DealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        DealTitle = dealTitle;
    }

    public void setFavId(int favId) {
        FavId = favId;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
    }

    public void setImageCount(int imageCount) {
        ImageCount = imageCount;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public void setRegularPrice(int regularPrice) {
        RegularPrice = regularPrice;
    }

    public void setSizes(String sizes) {
        Sizes = sizes;
    }

    /**
     * Like setBigImageList, this replaces only the reference and leaves ImageCount as it was.
     */
    public void setSmallImageList(String[] smallImageList) {
        SmallImageList = smallImageList;
    }

    public void setSubCategoryId(int subCategoryId) {
        SubCategoryId = subCategoryId;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        SubSubCategoryId = subSubCategoryId;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each array's contents, so an array of two strings prints as
        // [first, second] and a null array prints null. Plain string concatenation would print
        // only the array's type and hash code.
        return "FeedBlogDealDetailsModel{" +
                "DealId=" + DealId +
                ", DealTitle='" + DealTitle + '\'' +
                ", AccountsTitle='" + AccountsTitle + '\'' +
                ", BulletDescription='" + BulletDescription + '\'' +
                ", BulletDescriptionEng='" + BulletDescriptionEng + '\'' +
                ", RegularPrice=" + RegularPrice +
                ", CategoryId=" + CategoryId +
                ", SubCategoryId=" + SubCategoryId +
                ", SubSubCategoryId=" + SubSubCategoryId +
                ", DealDiscount=" + DealDiscount +
                ", FolderName='" + FolderName + '\'' +
                ", ImageCount=" + ImageCount +
                ", Commission=" + Commission +
                ", ProfileId=" + ProfileId +
                ", CompanyName='" + CompanyName + '\'' +
                ", ProductType=" + ProductType +
                ", FavId=" + FavId +
                ", AppDiscount=" + AppDiscount +
                ", AppPrice=" + AppPrice +
                ", Sizes='" + Sizes + '\'' +
                ", SmallImageList=" + Arrays.toString(SmallImageList) +
                ", BigImageList=" + Arrays.toString(BigImageList) +
                '}';
    }
}
