/*
 * Mutable bean describing a video shopping entry: catalog and customer IDs, a video title, a cover
 * photo, two video links, a channel logo, a view count, three price-like integers, selling text
 * and tag, a profile image, a time span, blog text, and like and answer counts. Every field has a
 * plain getter and setter with no validation or conversion, and no defaults beyond Java's zero and
 * null.
 */
package app.feed.model;

public class FeedVideoShoppingModel {

    private int      CatalogId;
    private int      CustomerId;
    private String   CustomerName;
    private String   VideoTitle;
    private String   CoverPhoto;
    private String   VideoLink;
    /**
     * VideoLink and VideoLink1 are independent values; nothing here derives one from the other or
     * prefers either.
     */
    private String   VideoLink1;
    private String   ChannelLogo;
    private int      TotalView;
    /**
     * DealPrice, RegularPrice and StartFrom are whole ints, so they cannot hold fractional
     * amounts, and no ordering between them is enforced.
     */
    private int      DealPrice;
    private int      RegularPrice;
    private int      StartFrom;
    private String   SellingText;
    private String   SellingTag;
    private String   ProfileImage;
    /**
     * TimeSpan is kept as a String, so no parsing or time arithmetic happens here.
     */
    private String   TimeSpan;
    private String   BlogText;
    /**
     * IsLike is an int rather than a boolean, so any value can be set, and getIsLike returns it
     * unchanged.
     */
    private int      IsLike;
    /**
     * TotalLike is independent of IsLike; setting one never adjusts the other.
     */
    private int      TotalLike;
    private int      TotalAnswerCount;

    public int getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(int catalogId) {
        CatalogId = catalogId;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getCoverPhoto() {
        return CoverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        CoverPhoto = coverPhoto;
    }

    public String getVideoLink() {
        return VideoLink;
    }

    public void setVideoLink(String videoLink) {
        VideoLink = videoLink;
    }

    public String getVideoLink1() {
        return VideoLink1;
    }

    public void setVideoLink1(String videoLink1) {
        VideoLink1 = videoLink1;
    }

    public String getChannelLogo() {
        return ChannelLogo;
    }

    public void setChannelLogo(String channelLogo) {
        ChannelLogo = channelLogo;
    }

    public int getTotalView() {
        return TotalView;
    }

    public void setTotalView(int totalView) {
        TotalView = totalView;
    }

    public int getDealPrice() {
        return DealPrice;
    }

    public void setDealPrice(int dealPrice) {
        DealPrice = dealPrice;
    }

    public int getRegularPrice() {
        return RegularPrice;
    }

    public void setRegularPrice(int regularPrice) {
        RegularPrice = regularPrice;
    }

    public int getStartFrom() {
        return StartFrom;
    }

    public void setStartFrom(int startFrom) {
        StartFrom = startFrom;
    }

    public String getSellingText() {
        return SellingText;
    }

    public void setSellingText(String sellingText) {
        SellingText = sellingText;
    }

    public String getSellingTag() {
        return SellingTag;
    }

    public void setSellingTag(String sellingTag) {
        SellingTag = sellingTag;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    public String getTimeSpan() {
        return TimeSpan;
    }

    public void setTimeSpan(String timeSpan) {
        TimeSpan = timeSpan;
    }

    public String getBlogText() {
        return BlogText;
    }

    public void setBlogText(String blogText) {
        BlogText = blogText;
    }

    public int getIsLike() {
        return IsLike;
    }

    public void setIsLike(int isLike) {
        IsLike = isLike;
    }

    public int getTotalLike() {
        return TotalLike;
    }

    public void setTotalLike(int totalLike) {
        TotalLike = totalLike;
    }

    public int getTotalAnswerCount() {
        return TotalAnswerCount;
    }

    public void setTotalAnswerCount(int totalAnswerCount) {
        TotalAnswerCount = totalAnswerCount;
    }

}
