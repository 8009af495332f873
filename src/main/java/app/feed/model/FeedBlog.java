/*
 * Holds one feed blog entry with its author, category and attached deals, and prints them all in
 * toString. The constructor fills sixteen fields and leaves BlogId, IsLike, TotalLike and
 * TotalAnswerCount at 0, so a caller that needs them must call their setters after construction.
 * Nested FeedBlogDealDetails and FeedBlogCategoryInfo objects are held by reference, and every
 * accessor reads or writes one field with no checks.
 */
package app.feed.model;

import java.util.List;

public class FeedBlog {

    private int                     BlogId;
    private String                  BannerImage;
    private String                  Title;
    private String                  ShortDescription;
    private int                     BlogType;
    /**
     * IsActive, IsTrending and IsLike are ints, not booleans, and no code here limits them to 0 or
     * 1, so any value passed in is stored and printed as is.
     */
    private int                     IsActive;
    private int                     IsTrending;
    private int                     BlogCategoryId;
    private int                     TimeLapes;
    private int                     CustomerId;
    private String                  CustomerName;
    /**
     * The list passed in is stored itself, not a copy, and getDealDetails hands back that same
     * list, so adding to or removing from it elsewhere changes what this object holds and prints.
     */
    private List<FeedBlogDealDetails>   DealDetails;
    private FeedBlogCategoryInfo        CategoryInfo;
    private String                  ProfileImage;
    private String                  ProfileImageDefault;
    private String                  TimeSpan;
    private String                  BlogText;
    private int                     IsLike;
    private int                     TotalLike;
    private int                     TotalAnswerCount;

    /**
     * Parameters follow the field order except that BlogId is left out. Several String and int
     * arguments sit next to each other, so swapping two, such as title and shortDescription or
     * isActive and isTrending, still compiles and only shows up in the data.
     */
    public FeedBlog(String bannerImage, String title, String shortDescription, int blogType, int isActive, int isTrending, int blogCategoryId, int timeLapes, int customerId, String customerName, List<FeedBlogDealDetails> dealDetails, FeedBlogCategoryInfo categoryInfo, String profileImage, String profileImageDefault, String timeSpan, String blogText) {
        BannerImage = bannerImage;
        Title = title;
        ShortDescription = shortDescription;
        BlogType = blogType;
        IsActive = isActive;
        IsTrending = isTrending;
        BlogCategoryId = blogCategoryId;
        TimeLapes = timeLapes;
        CustomerId = customerId;
        CustomerName = customerName;
        DealDetails = dealDetails;
        CategoryInfo = categoryInfo;
        ProfileImage = profileImage;
        ProfileImageDefault = profileImageDefault;
        TimeSpan = timeSpan;
        BlogText = blogText;
    }

    public String getBannerImage() {
        return BannerImage;
    }

    public int getBlogCategoryId() {
        return BlogCategoryId;
    }

    /**
     * Returns 0 unless setBlogId was called, since the constructor takes no id.
     */
    public int getBlogId() {
        return BlogId;
    }

    public String getBlogText() {
        return BlogText;
    }

    public int getBlogType() {
        return BlogType;
    }

    /**
     * Returns the shared FeedBlogCategoryInfo, so changes made through its setters are visible
     * here too.
     */
    public FeedBlogCategoryInfo getCategoryInfo() {
        return CategoryInfo;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public List<FeedBlogDealDetails> getDealDetails() {
        return DealDetails;
    }

    public int getIsActive() {
        return IsActive;
    }

    /**
     * Like TotalLike and TotalAnswerCount, this reads 0 on a freshly built object because no
     * constructor argument sets it.
     */
    public int getIsLike() {
        return IsLike;
    }

    public int getIsTrending() {
        return IsTrending;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public String getProfileImageDefault() {
        return ProfileImageDefault;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public int getTimeLapes() {
        return TimeLapes;
    }

    public String getTimeSpan() {
        return TimeSpan;
    }

    public String getTitle() {
        return Title;
    }

    public int getTotalAnswerCount() {
        return TotalAnswerCount;
    }

    public int getTotalLike() {
        return TotalLike;
    }

    public void setBannerImage(String bannerImage) {
        BannerImage = bannerImage;
    }

    public void setBlogCategoryId(int blogCategoryId) {
        BlogCategoryId = blogCategoryId;
    }

    public void setBlogId(int blogId) {
        BlogId = blogId;
    }

    public void setBlogText(String blogText) {
        BlogText = blogText;
    }

    public void setBlogType(int blogType) {
        BlogType = blogType;
    }

    public void setCategoryInfo(FeedBlogCategoryInfo categoryInfo) {
        CategoryInfo = categoryInfo;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    /**
     * Replaces the reference only; after a null here, toString prints DealDetails=null and
     * getDealDetails returns null.
     */
    public void setDealDetails(List<FeedBlogDealDetails> dealDetails) {
        DealDetails = dealDetails;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setIsLike(int isLike) {
        IsLike = isLike;
    }

    public void setIsTrending(int isTrending) {
        IsTrending = isTrending;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    public void setProfileImageDefault(String profileImageDefault) {
        ProfileImageDefault = profileImageDefault;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public void setTimeLapes(int timeLapes) {
        TimeLapes = timeLapes;
    }

    public void setTimeSpan(String timeSpan) {
        TimeSpan = timeSpan;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTotalAnswerCount(int totalAnswerCount) {
        TotalAnswerCount = totalAnswerCount;
    }

    public void setTotalLike(int totalLike) {
        TotalLike = totalLike;
    }

    @Override
    public String toString() {
        // Prints all twenty fields, with BlogId last even though it is declared first. DealDetails
        // and CategoryInfo print through their own toString, so a blog with two deals embeds two
        // FeedBlogDealDetailsModel blocks, and null strings appear as null inside the quotes.
        return "FeedBlogDataModel{" +
                "BannerImage='" + BannerImage + '\'' +
                ", Title='" + Title + '\'' +
                ", ShortDescription='" + ShortDescription + '\'' +
                ", BlogType=" + BlogType +
                ", IsActive=" + IsActive +
                ", IsTrending=" + IsTrending +
                ", BlogCategoryId=" + BlogCategoryId +
                ", TimeLapes=" + TimeLapes +
                ", CustomerId=" + CustomerId +
                ", CustomerName='" + CustomerName + '\'' +
                ", DealDetails=" + DealDetails +
                ", CategoryInfo=" + CategoryInfo +
                ", ProfileImage='" + ProfileImage + '\'' +
                ", ProfileImageDefault='" + ProfileImageDefault + '\'' +
                ", TimeSpan='" + TimeSpan + '\'' +
                ", BlogText='" + BlogText + '\'' +
                ", IsLike=" + IsLike +
                ", TotalLike=" + TotalLike +
                ", TotalAnswerCount=" + TotalAnswerCount +
                ", BlogId=" + BlogId +
                '}';
    }
}
