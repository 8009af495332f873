/*
 * Maps the JSON keys of a notification record onto Java fields through Gson SerializedName
 * annotations, and exposes each field through a getter and setter. The fields cover text and
 * images, category, merchant, deal and catalog identifiers, redirection data, and delivery details
 * such as receiver, status, dates, device and token. The no-argument constructor lets Gson or
 * callers create an empty object and fill it afterwards. Only categoryRoutingName and catalogId
 * are given explicit starting values. toString dumps every field for logging.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class NotificationData {

    /**
     * Most keys here are camelCase, unlike the capitalized keys of the request bodies. A key must
     * match the JSON exactly for Gson to fill the field; otherwise the field keeps its starting
     * value.
     */
    @SerializedName("notificationId")
    private int notificationId;
    @SerializedName("title")
    private String title;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("imageLink")
    private String imageLink;
    /**
     * The three category levels are Strings, whereas merchantId and dealId are ints. Any numeric
     * comparison on a category id therefore needs a parse first.
     */
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("subcategoryId")
    private String subcategoryId;
    @SerializedName("subSubcategoryId")
    private String subSubcategoryId;
    @SerializedName("sortingOption")
    private int sortingOption;
    @SerializedName("merchantId")
    private int merchantId;
    @SerializedName("dealId")
    private int dealId;
    @SerializedName("redirectionLink")
    private String redirectionLink;
    @SerializedName("notificationType")
    private String notificationType;
    @SerializedName("eventID")
    private String eventID;
    /**
     * percentage and count are also held as text. Arithmetic on them needs a parse that also
     * handles null when the key was absent.
     */
    @SerializedName("percentage")
    private String percentage;
    @SerializedName("count")
    private String count;
    /**
     * Gson matches keys case-sensitively, so this all-lower-case key must keep its exact spelling
     * even though redirectionLink's key uses a capital L.
     */
    @SerializedName("redirectionflag")
    private int redirectionflag;
    /**
     * notificationPriority is a String, while notificationStatus below is an int. Comparing
     * priorities goes by text, not by number.
     */
    @SerializedName("notificationPriority")
    private String notificationPriority;
    @SerializedName("notificationAssignedId")
    private int notificationAssignedId;
    @SerializedName("receiverId")
    private int receiverId;
    @SerializedName("receiverType")
    private int receiverType;
    @SerializedName("notificationStatus")
    private int notificationStatus;
    @SerializedName("sendDate")
    private String sendDate;
    @SerializedName("notificationSeenDate")
    private String notificationSeenDate;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("firebaseToken")
    private String firebaseToken;
    /**
     * The field is named sortType but is filled from the key "sortingType". When tracing where
     * this value comes from, search for the key rather than the field name.
     */
    @SerializedName("sortingType")
    private String sortType;
    @SerializedName("contentName")
    private String contentName;
    @SerializedName("userType")
    private int userType;
    @SerializedName("isDeleted")
    private int isDeleted;
    /**
     * This key is capitalized, unlike its neighbours. Because of the "" initializer, an object
     * built by the no-argument constructor returns a non-null string here until null is assigned.
     */
    @SerializedName("CategoryRoutingName")
    private String categoryRoutingName="";
    /**
     * Starts at 0, the same as an int with no initializer, so this default cannot tell an absent
     * key from a real zero.
     */
    @SerializedName("CatalogId")
    private int catalogId=0;
    /**
     * dealImage is a separate field from imageLink, and each is filled only from its own key.
     */
    @SerializedName("dealImage")
    private String dealImage;
    /**
     * bookingCode is an int, while podNumber beside it is a String.
     */
    @SerializedName("bookingCode")
    private int bookingCode;
    @SerializedName("podNumber")
    private String podNumber;



    /**
     * Running this constructor applies the two field initializers. Every other reference field
     * starts null and every other int starts 0.
     */
    public NotificationData() {

    }


    public int getBookingCode() {
        return bookingCode;
    }


    public String getCategoryRoutingName() {
        return categoryRoutingName;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getContentName() {
        return contentName;
    }

    public String getCount() {
        return count;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDealImage() {
        return dealImage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEventID() {
        return eventID;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getImageLink() {
        return imageLink;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getNotificationPriority() {
        return notificationPriority;
    }

    public String getNotificationSeenDate() {
        return notificationSeenDate;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPodNumber() {
        return podNumber;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getRedirectionLink() {
        return redirectionLink;
    }

    public int getRedirectionflag() {
        return redirectionflag;
    }

    public String getSendDate() {
        return sendDate;
    }

    public int getReceiverType() {
        return receiverType;
    }

    public int getNotificationStatus() {
        return notificationStatus;
    }

    public int getSortingOption() {
        return sortingOption;
    }

    public int getUserType() {
        return userType;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getNotificationAssignedId() {
        return notificationAssignedId;
    }

    public String getSortType() {
        return sortType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public String getSubSubcategoryId() {
        return subSubcategoryId;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }


    /**
     * Stores the value as given; the int type means a missing value reads 0 rather than null.
     */
    public void setBookingCode(int bookingCode) {
        this.bookingCode = bookingCode;

    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCategoryRoutingName(String categoryRoutingName) {
        this.categoryRoutingName = categoryRoutingName;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDealImage(String dealImage) {
        this.dealImage = dealImage;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setRedirectionLink(String redirectionLink) {
        this.redirectionLink = redirectionLink;
    }

    public void setRedirectionflag(int redirectionflag) {
        this.redirectionflag = redirectionflag;
    }


    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setReceiverType(int receiverType) {
        this.receiverType = receiverType;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public void setSortingOption(int sortingOption) {
        this.sortingOption = sortingOption;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setPodNumber(String podNumber) {
        this.podNumber = podNumber;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationAssignedId(int notificationAssignedId) {
        this.notificationAssignedId = notificationAssignedId;
    }

    public void setNotificationSeenDate(String notificationSeenDate) {
        this.notificationSeenDate = notificationSeenDate;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setSubSubcategoryId(String subSubcategoryId) {
        this.subSubcategoryId = subSubcategoryId;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setNotificationPriority(String notificationPriority) {
        this.notificationPriority = notificationPriority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // bookingCode is read through its getter while the other values read their fields
        // directly. Both give the same result, because the getter returns the field unchanged.
        // Null strings show up as "null" between the quotes.
        return "NotificationData{" +
                "notificationId=" + notificationId +
                ", title='" + title + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", imageLink='" + imageLink + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", subcategoryId='" + subcategoryId + '\'' +
                ", subSubcategoryId='" + subSubcategoryId + '\'' +
                ", sortingOption=" + sortingOption +
                ", merchantId=" + merchantId +
                ", dealId=" + dealId +
                ", redirectionLink='" + redirectionLink + '\'' +
                ", notificationType='" + notificationType + '\'' +
                ", eventID='" + eventID + '\'' +
                ", percentage='" + percentage + '\'' +
                ", count='" + count + '\'' +
                ", redirectionflag=" + redirectionflag +
                ", notificationPriority='" + notificationPriority + '\'' +
                ", notificationAssignedId=" + notificationAssignedId +
                ", receiverId=" + receiverId +
                ", receiverType=" + receiverType +
                ", notificationStatus=" + notificationStatus +
                ", sendDate='" + sendDate + '\'' +
                ", notificationSeenDate='" + notificationSeenDate + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", firebaseToken='" + firebaseToken + '\'' +
                ", sortType='" + sortType + '\'' +
                ", contentName='" + contentName + '\'' +
                ", userType=" + userType +
                ", isDeleted=" + isDeleted +
                ", dealImage='" + dealImage + '\'' +
                ", bookingCode=" + getBookingCode() +
                ", podNumber='" + podNumber + '\'' +
                ", categoryRoutingName='" + categoryRoutingName + '\'' +
                ", catalogId=" + catalogId +
                '}';
    }
}
