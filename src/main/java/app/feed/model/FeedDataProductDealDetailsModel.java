/*
 * Carries every field of one deal product in a flat mutable bean: pricing, discounts, award data,
 * counters, a rating and two image-name arrays. The all-argument constructor is the only
 * constructor and takes 32 values in the same order as the fields. Callers must match positions
 * exactly, because many adjacent parameters share the type int or String and a swapped pair still
 * compiles. Setters replace single fields, and toString prints all of them, expanding the arrays.
 */
package app.feed.model;

import java.util.Arrays;

public class FeedDataProductDealDetailsModel {
  private String Review;
  private String RaterName;
  private int DealId;
  private String DealTitle;
  private String AccountsTitle;
  private String BulletDescription;
  private String BulletDescriptionEng;
  /**
   * Prices and discounts are int, so only whole values fit, and a fractional amount has to be
   * rounded before it reaches the constructor or a setter.
   */
  private int RegularPrice;
  /**
   * Nothing here is derived: RegularPrice 500 and DealDiscount 100 are never combined into a final
   * price, and AppPrice holds exactly what was passed.
   */
  private int DealDiscount;
  private String FolderName;
  /**
   * Not tied to the length of either image array; an ImageCount of 3 beside arrays of 2 entries is
   * stored unchanged.
   */
  private int ImageCount;
  private int Commission;
  /**
   * FeedFlag and FeedFlagText are set separately, and nothing keeps the text matching the number.
   */
  private int FeedFlag;
  private String FeedFlagText;
  private int FeedPriority;
  private int ProfileId;
  private String CompanyName;
  private int ProductType;
  private int FavId;
  private int AwardType;
  private int AwardValue;
  private String AwardName;
  private int TotalPoint;
  private int TotalOrder;
  private int TotalWished;
  private int AppDiscount;
  private int AppPrice;
  private String Sizes;
  /**
   * A float keeps fractional ratings such as 4.5, which toString prints as 4.5; float precision
   * applies, so 4.1 is stored as the nearest float value.
   */
  private float Rating;
  private String CategoryName;
  /**
   * Both arrays are stored by reference, not copied, so later edits a caller makes to the passed
   * array show in the getters and in toString.
   */
  private String[] SmallImageList;
  private String[] BigImageList;

  /**
   * Assigns each argument to the field in the same position, with no defaults or checks, so null
   * strings or arrays pass straight through.
   */
  public FeedDataProductDealDetailsModel(String review, String raterName, int dealId,
      String dealTitle, String accountsTitle, String bulletDescription,
      String bulletDescriptionEng, int regularPrice, int dealDiscount, String folderName,
      int imageCount, int commission, int feedFlag, String feedFlagText, int feedPriority,
      int profileId, String companyName, int productType, int favId, int awardType, int awardValue,
      String awardName, int totalPoint, int totalOrder, int totalWished, int appDiscount,
      int appPrice, String sizes, float rating, String categoryName, String[] smallImageList,
      String[] bigImageList) {
    Review = review;
    RaterName = raterName;
    DealId = dealId;
    DealTitle = dealTitle;
    AccountsTitle = accountsTitle;
    BulletDescription = bulletDescription;
    BulletDescriptionEng = bulletDescriptionEng;
    RegularPrice = regularPrice;
    DealDiscount = dealDiscount;
    FolderName = folderName;
    ImageCount = imageCount;
    Commission = commission;
    FeedFlag = feedFlag;
    FeedFlagText = feedFlagText;
    FeedPriority = feedPriority;
    ProfileId = profileId;
    CompanyName = companyName;
    ProductType = productType;
    FavId = favId;
    AwardType = awardType;
    AwardValue = awardValue;
    AwardName = awardName;
    TotalPoint = totalPoint;
    TotalOrder = totalOrder;
    TotalWished = totalWished;
    AppDiscount = appDiscount;
    AppPrice = appPrice;
    Sizes = sizes;
    Rating = rating;
    CategoryName = categoryName;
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

  public String getAwardName() {
    return AwardName;
  }

  public int getAwardType() {
    return AwardType;
  }

  public int getAwardValue() {
    return AwardValue;
  }

  /**
   * Returns the internal array itself, so writing into the returned array changes this object's
   * state.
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

  public String getCategoryName() {
    return CategoryName;
  }

  public int getCommission() {
    return Commission;
  }

  public String getCompanyName() {
    return CompanyName;
  }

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

  public int getFeedFlag() {
    return FeedFlag;
  }

  public String getFeedFlagText() {
    return FeedFlagText;
  }

  public int getFeedPriority() {
    return FeedPriority;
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

  public String getRaterName() {
    return RaterName;
  }

  public float getRating() {
    return Rating;
  }

  public int getRegularPrice() {
    return RegularPrice;
  }

  public String getReview() {
    return Review;
  }

  public String getSizes() {
    return Sizes;
  }

  public String[] getSmallImageList() {
    return SmallImageList;
  }

  public int getTotalOrder() {
    return TotalOrder;
  }

  public int getTotalPoint() {
    return TotalPoint;
  }

  public int getTotalWished() {
    return TotalWished;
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

  public void setAwardName(String awardName) {
    AwardName = awardName;
  }

  public void setAwardType(int awardType) {
    AwardType = awardType;
  }

  public void setAwardValue(int awardValue) {
    AwardValue = awardValue;
  }

  /**
   * Replaces the reference; passing null makes getBigImageList return null and toString print
   * BigImageList=null.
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

  public void setCategoryName(String categoryName) {
    CategoryName = categoryName;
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

  public void setFeedFlag(int feedFlag) {
    FeedFlag = feedFlag;
  }

  public void setFeedFlagText(String feedFlagText) {
    FeedFlagText = feedFlagText;
  }

  public void setFeedPriority(int feedPriority) {
    FeedPriority = feedPriority;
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

  public void setRaterName(String raterName) {
    RaterName = raterName;
  }

  public void setRating(float rating) {
    Rating = rating;
  }

  public void setRegularPrice(int regularPrice) {
    RegularPrice = regularPrice;
  }

  public void setReview(String review) {
    Review = review;
  }

  public void setSizes(String sizes) {
    Sizes = sizes;
  }

  public void setSmallImageList(String[] smallImageList) {
    SmallImageList = smallImageList;
  }

  public void setTotalOrder(int totalOrder) {
    TotalOrder = totalOrder;
  }

  public void setTotalPoint(int totalPoint) {
    TotalPoint = totalPoint;
  }

  public void setTotalWished(int totalWished) {
    TotalWished = totalWished;
  }

  @Override
  public String toString() {
    // Arrays.toString prints array contents, for example SmallImageList=[a.jpg, b.jpg], and prints
    // null for a null array; plain concatenation would print only the array's type and hash.
    return "FeedDataProductDealDetailsModel{" +
        "Review='" + Review + '\'' +
        ", RaterName='" + RaterName + '\'' +
        ", DealId=" + DealId +
        ", DealTitle='" + DealTitle + '\'' +
        ", AccountsTitle='" + AccountsTitle + '\'' +
        ", BulletDescription='" + BulletDescription + '\'' +
        ", BulletDescriptionEng='" + BulletDescriptionEng + '\'' +
        ", RegularPrice=" + RegularPrice +
        ", DealDiscount=" + DealDiscount +
        ", FolderName='" + FolderName + '\'' +
        ", ImageCount=" + ImageCount +
        ", Commission=" + Commission +
        ", FeedFlag=" + FeedFlag +
        ", FeedFlagText='" + FeedFlagText + '\'' +
        ", FeedPriority=" + FeedPriority +
        ", ProfileId=" + ProfileId +
        ", CompanyName='" + CompanyName + '\'' +
        ", ProductType=" + ProductType +
        ", FavId=" + FavId +
        ", AwardType=" + AwardType +
        ", AwardValue=" + AwardValue +
        ", AwardName='" + AwardName + '\'' +
        ", TotalPoint=" + TotalPoint +
        ", TotalOrder=" + TotalOrder +
        ", TotalWished=" + TotalWished +
        ", AppDiscount=" + AppDiscount +
        ", AppPrice=" + AppPrice +
        ", Sizes='" + Sizes + '\'' +
        ", Rating=" + Rating +
        ", CategoryName='" + CategoryName + '\'' +
        ", SmallImageList=" + Arrays.toString(SmallImageList) +
        ", BigImageList=" + Arrays.toString(BigImageList) +
        '}';
  }
}
