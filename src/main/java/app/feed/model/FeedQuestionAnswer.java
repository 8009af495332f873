/*
 * Holds one feed entry as a flat, mutable record that pairs a customer question and its answer
 * with the deal, seller, award and image details shown beside it. The 40-argument constructor
 * fills every field at once, and each field then has a plain getter and setter that read or
 * replace it with no checks. No field is derived from another, so counts, prices and image arrays
 * must be kept consistent by whoever builds or updates the object. toString renders all fields for
 * logging.
 */
package app.feed.model;

import java.util.Arrays;

/**
 * Declaring the full constructor means Java supplies no no-argument one, so every instance must
 * come through that constructor with all 40 values in order.
 */
public class FeedQuestionAnswer {
    /**
     * Question identity and vote count are plain ints with no range check, so zero or negative
     * values are stored exactly as given.
     */
    private int QuestionId;
    private String Question;
    private int TotalQuestionUpVote;
    /**
     * Only a single answer string is held, and AnswerCount is stored separately rather than
     * counted from it, so setting one never updates the other.
     */
    private String Answer;
    private int AnswerCount;
    private String CustomerName;
    private int CustomerId;
    private String CustomerImage;
    /**
     * Kept as raw text; nothing here parses or checks its format, so any string, including null,
     * is stored and printed unchanged.
     */
    private String InsertedDate;
    private int DealId;
    private String DealTitle;
    private String AccountsTitle;
    private String BulletDescription;
    private String BulletDescriptionEng;
    /**
     * Money and discount values are whole ints except DealDiscountInPercent, a float; none is
     * computed from the others, so changing RegularPrice from 1000 to 1200 leaves DealDiscount,
     * AppDiscount and AppPrice at their old values.
     */
    private int RegularPrice;
    private float DealDiscountInPercent;
    private int DealDiscount;
    private String FolderName;
    /**
     * ImageCount is independent of the two image arrays; replacing SmallImageList with a
     * three-element array does not change it.
     */
    private int ImageCount;
    private int Commission;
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
     * Rating is a float with no bounds check; toString prints it in Java's float form, such as 4.5
     * for 4.5f.
     */
    private float Rating;
    private String CategoryName;
    /**
     * The image arrays are held by reference, not copied, so the caller that supplied them and any
     * reader of the getters share the same array object.
     */
    private String[] SmallImageList;
    private String[] BigImageList;

    /**
     * Parameters follow field declaration order, and many neighbours share a type, such as
     * TotalPoint, TotalOrder, TotalWished, AppDiscount and AppPrice; swapping two of them compiles
     * without error and silently stores values in the wrong fields.
     */
    public FeedQuestionAnswer(int QuestionId,
                              String Question,
                              int TotalQuestionUpVote,
                              String Answer,
                              int AnswerCount,
                              String CustomerName,
                              int CustomerId,
                              String CustomerImage,
                              String InsertedDate,
                              int DealId,
                              String DealTitle,
                              String AccountsTitle,
                              String BulletDescription,
                              String BulletDescriptionEng,
                              int RegularPrice,
                              float DealDiscountInPercent,
                              int DealDiscount,
                              String FolderName,
                              int ImageCount,
                              int Commission,
                              int FeedFlag,
                              String FeedFlagText,
                              int FeedPriority,
                              int ProfileId, String CompanyName,
                              int ProductType,
                              int FavId,
                              int AwardType,
                              int AwardValue,
                              String AwardName,
                              int TotalPoint,
                              int TotalOrder,
                              int TotalWished,
                              int AppDiscount,
                              int AppPrice,
                              String Sizes, float Rating,
                              String CategoryName,
                              String[] SmallImageList,
                              String[] BigImageList) {
        // The this. prefix is needed throughout because each parameter has exactly the same name
        // as its field; without it the parameter would be assigned to itself and the field would
        // stay at its default of 0, 0.0 or null.
        this.QuestionId = QuestionId;
        this.Question = Question;
        this.TotalQuestionUpVote = TotalQuestionUpVote;
        this.Answer = Answer;
        this.AnswerCount = AnswerCount;
        this.CustomerName = CustomerName;
        this.CustomerId = CustomerId;
        this.CustomerImage = CustomerImage;
        this.InsertedDate = InsertedDate;
        this.DealId = DealId;
        this.DealTitle = DealTitle;
        this.AccountsTitle = AccountsTitle;
        this.BulletDescription = BulletDescription;
        this.BulletDescriptionEng = BulletDescriptionEng;
        this.RegularPrice = RegularPrice;
        this.DealDiscountInPercent = DealDiscountInPercent;
        this.DealDiscount = DealDiscount;
        this.FolderName = FolderName;
        this.ImageCount = ImageCount;
        this.Commission = Commission;
        this.FeedFlag = FeedFlag;
        this.FeedFlagText = FeedFlagText;
        this.FeedPriority = FeedPriority;
        this.ProfileId = ProfileId;
        this.CompanyName = CompanyName;
        this.ProductType = ProductType;
        this.FavId = FavId;
        this.AwardType = AwardType;
        this.AwardValue = AwardValue;
        this.AwardName = AwardName;
        this.TotalPoint = TotalPoint;
        this.TotalOrder = TotalOrder;
        this.TotalWished = TotalWished;
        this.AppDiscount = AppDiscount;
        this.AppPrice = AppPrice;
        this.Sizes = Sizes;
        this.Rating = Rating;
        this.CategoryName = CategoryName;
        // Stores the passed arrays themselves, so later writes to their elements by the caller
        // show up in this object and in toString.
        this.SmallImageList = SmallImageList;
        this.BigImageList = BigImageList;
    }

    /**
     * Getters hand back fields exactly as stored with no defaults, so a null string passed to the
     * constructor or a setter comes back as null, and ints come back as whatever was last given.
     */
    public String getAccountsTitle() {
        return AccountsTitle;
    }

    public String getAnswer() {
        return Answer;
    }

    public int getAnswerCount() {
        return AnswerCount;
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
     * Returns the stored array itself; changing its elements changes this object's state, and the
     * result is null if null was passed in.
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

    public int getCustomerId() {
        return CustomerId;
    }

    public String getCustomerImage() {
        return CustomerImage;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public int getDealDiscount() {
        return DealDiscount;
    }

    public float getDealDiscountInPercent() {
        return DealDiscountInPercent;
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

    public String getInsertedDate() {
        return InsertedDate;
    }

    public int getProductType() {
        return ProductType;
    }

    public int getProfileId() {
        return ProfileId;
    }

    public String getQuestion() {
        return Question;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public float getRating() {
        return Rating;
    }

    public int getRegularPrice() {
        return RegularPrice;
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

    public int getTotalQuestionUpVote() {
        return TotalQuestionUpVote;
    }

    public int getTotalWished() {
        return TotalWished;
    }

    /**
     * Setters take lowercase parameter names, so the bare capitalised name on the left refers to
     * the field; each one overwrites a single field and accepts any value, including null and
     * negatives.
     */
    public void setAccountsTitle(String accountsTitle) {
        AccountsTitle = accountsTitle;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    /**
     * Does not look at Answer, so a count of 3 can sit beside a null Answer.
     */
    public void setAnswerCount(int answerCount) {
        AnswerCount = answerCount;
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
     * Replaces the array reference outright; ImageCount and SmallImageList are left as they were.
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

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setCustomerImage(String customerImage) {
        CustomerImage = customerImage;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setDealDiscount(int dealDiscount) {
        DealDiscount = dealDiscount;
    }

    public void setDealDiscountInPercent(float dealDiscountInPercent) {
        DealDiscountInPercent = dealDiscountInPercent;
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

    /**
     * FeedFlag and FeedFlagText are separate fields; setting the flag number leaves the text
     * unchanged, so both must be set together to stay matched.
     */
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

    public void setInsertedDate(String insertedDate) {
        InsertedDate = insertedDate;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public void setProfileId(int profileId) {
        ProfileId = profileId;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public void setRating(float rating) {
        Rating = rating;
    }

    public void setRegularPrice(int regularPrice) {
        RegularPrice = regularPrice;
    }

    public void setSizes(String sizes) {
        Sizes = sizes;
    }

    /**
     * Like setBigImageList, keeps the caller's array by reference and leaves ImageCount unchanged.
     */
    public void setSmallImageList(String[] smallImageList) {
        SmallImageList = smallImageList;
    }

    public void setTotalOrder(int totalOrder) {
        TotalOrder = totalOrder;
    }

    public void setTotalPoint(int totalPoint) {
        TotalPoint = totalPoint;
    }

    public void setTotalQuestionUpVote(int totalQuestionUpVote) {
        TotalQuestionUpVote = totalQuestionUpVote;
    }

    public void setTotalWished(int totalWished) {
        TotalWished = totalWished;
    }

    /**
     * Builds a one-line dump of every field in declaration order, prefixed with the label
     * FeedQuestionAnswerModel as written here, so output carries that label rather than the class
     * name.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as 'null'; arrays go
        // through Arrays.toString, so {"a.jpg","b.jpg"} prints as [a.jpg, b.jpg] and a null array
        // prints as null without quotes.
        return "FeedQuestionAnswerModel{" +
                "QuestionId=" + QuestionId +
                ", Question='" + Question + '\'' +
                ", TotalQuestionUpVote=" + TotalQuestionUpVote +
                ", Answer='" + Answer + '\'' +
                ", AnswerCount=" + AnswerCount +
                ", CustomerName='" + CustomerName + '\'' +
                ", CustomerId=" + CustomerId +
                ", CustomerImage='" + CustomerImage + '\'' +
                ", InsertedDate='" + InsertedDate + '\'' +
                ", DealId=" + DealId +
                ", DealTitle='" + DealTitle + '\'' +
                ", AccountsTitle='" + AccountsTitle + '\'' +
                ", BulletDescription='" + BulletDescription + '\'' +
                ", BulletDescriptionEng='" + BulletDescriptionEng + '\'' +
                ", RegularPrice=" + RegularPrice +
                ", DealDiscountInPercent=" + DealDiscountInPercent +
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
