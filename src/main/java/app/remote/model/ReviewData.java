/*
 * Gson data class with twenty-four fields (three int ids, one float rating and twenty Strings),
 * each bound to a capitalised JSON key by @SerializedName. Only the implicit no-argument
 * constructor exists, so instances start empty and are filled by setters or by Gson. The defaults
 * shape what Gson writes. Under its default settings it leaves null Strings out of the JSON. It
 * always writes couponId, dealId, customerId and ratingValue, as 0 or 0.0 if they were never set.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class ReviewData {
    /**
     * The three int ids and the float rating are primitives, so an absent JSON key reads back as 0
     * and cannot be told apart from a real 0.
     */
    @SerializedName("CouponId")
    private int couponId;
    /**
     * Status and the answer fields below are free-form Strings; no set of allowed values is
     * enforced here, so whatever text the sender supplies is kept.
     */
    @SerializedName("Status")
    private String status;
    @SerializedName("Comments")
    private String comments;
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("CustomerId")
    private int customerId;
    /**
     * Held as text in whatever format the sender used; nothing here parses or checks it.
     */
    @SerializedName("DeliveredDate")
    private String deliveredDate;
    @SerializedName("ProductQuality")
    private String productQuality;
    @SerializedName("OverAllExperience")
    private String overAllExperience;
    @SerializedName("BadExperienceReason")
    private String badExperienceReason;
    @SerializedName("FurtherShopping")
    private String furtherShopping;
    @SerializedName("CustomerQuery")
    private String customerQuery;
    @SerializedName("CommentedBy")
    private String commentedBy;
    /**
     * Comments, customerComment, customerFeedback and the other comment fields each have their own
     * JSON key and are carried independently; setting one never fills another.
     */
    @SerializedName("CustomerComment")
    private String customerComment;
    @SerializedName("PriceQuality")
    private String priceQuality;
    @SerializedName("PriceComment")
    private String priceComment;
    @SerializedName("CustomerFeedback")
    private String customerFeedback;
    /**
     * Stored as a float, so a rating such as 4.5 keeps its fraction; no range is enforced here.
     */
    @SerializedName("RatingValue")
    private float ratingValue;
    @SerializedName("CrmService")
    private String crmService;
    @SerializedName("ProductQltyComment")
    private String productQltyComment;
    @SerializedName("DeliveryService")
    private String deliveryService;
    /**
     * Separate from productQltyComment: the two use the keys "BadProductQualityComment" and
     * "ProductQltyComment", and both are written when set.
     */
    @SerializedName("BadProductQualityComment")
    private String badProductQualityComment;
    @SerializedName("FeedbackFrom")
    private String feedbackFrom;
    /**
     * Kept as an opaque String and carried into and out of JSON without change.
     */
    @SerializedName("OrderToken")
    private String orderToken;
    @SerializedName("ReferrerMobile")
    private String referrerMobile;

    /**
     * The getters return the stored values directly; any String field that was neither set nor
     * present in the parsed JSON comes back as null.
     */
    public String getBadExperienceReason() {
        return badExperienceReason;
    }

    public String getBadProductQualityComment() {
        return badProductQualityComment;
    }

    public String getCommentedBy() {
        return commentedBy;
    }

    public String getComments() {
        return comments;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCrmService() {
        return crmService;
    }

    public String getCustomerComment() {
        return customerComment;
    }

    public String getCustomerFeedback() {
        return customerFeedback;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerQuery() {
        return customerQuery;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDeliveredDate() {
        return deliveredDate;
    }

    public String getDeliveryService() {
        return deliveryService;
    }

    public String getFeedbackFrom() {
        return feedbackFrom;
    }

    public String getFurtherShopping() {
        return furtherShopping;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public String getOverAllExperience() {
        return overAllExperience;
    }

    public String getPriceComment() {
        return priceComment;
    }

    public String getPriceQuality() {
        return priceQuality;
    }

    public String getProductQltyComment() {
        return productQltyComment;
    }

    public String getProductQuality() {
        return productQuality;
    }

    public float getRatingValue() {
        return ratingValue;
    }

    public String getReferrerMobile() {
        return referrerMobile;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The setters store each argument as given, null included, with no validation or trimming.
     */
    public void setBadExperienceReason(String badExperienceReason) {
        this.badExperienceReason = badExperienceReason;
    }

    public void setBadProductQualityComment(String badProductQualityComment) {
        this.badProductQualityComment = badProductQualityComment;
    }

    public void setCommentedBy(String commentedBy) {
        this.commentedBy = commentedBy;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCrmService(String crmService) {
        this.crmService = crmService;
    }

    public void setCustomerComment(String customerComment) {
        this.customerComment = customerComment;
    }

    public void setCustomerFeedback(String customerFeedback) {
        this.customerFeedback = customerFeedback;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerQuery(String customerQuery) {
        this.customerQuery = customerQuery;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public void setDeliveryService(String deliveryService) {
        this.deliveryService = deliveryService;
    }

    public void setFeedbackFrom(String feedbackFrom) {
        this.feedbackFrom = feedbackFrom;
    }

    public void setFurtherShopping(String furtherShopping) {
        this.furtherShopping = furtherShopping;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setOverAllExperience(String overAllExperience) {
        this.overAllExperience = overAllExperience;
    }

    public void setPriceComment(String priceComment) {
        this.priceComment = priceComment;
    }

    public void setPriceQuality(String priceQuality) {
        this.priceQuality = priceQuality;
    }

    public void setProductQltyComment(String productQltyComment) {
        this.productQltyComment = productQltyComment;
    }

    public void setProductQuality(String productQuality) {
        this.productQuality = productQuality;
    }

    public void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }

    public void setReferrerMobile(String referrerMobile) {
        this.referrerMobile = referrerMobile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints under a label other than the class name; Strings are quoted and the numeric
        // fields are not, so an unset rating shows as ratingValue=0.0.
        return "DeliveredOrderProcessAndFeedbackModel{" +
                "couponId=" + couponId +
                ", status='" + status + '\'' +
                ", comments='" + comments + '\'' +
                ", dealId=" + dealId +
                ", customerId=" + customerId +
                ", deliveredDate='" + deliveredDate + '\'' +
                ", productQuality='" + productQuality + '\'' +
                ", overAllExperience='" + overAllExperience + '\'' +
                ", badExperienceReason='" + badExperienceReason + '\'' +
                ", furtherShopping='" + furtherShopping + '\'' +
                ", customerQuery='" + customerQuery + '\'' +
                ", commentedBy='" + commentedBy + '\'' +
                ", customerComment='" + customerComment + '\'' +
                ", priceQuality='" + priceQuality + '\'' +
                ", priceComment='" + priceComment + '\'' +
                ", customerFeedback='" + customerFeedback + '\'' +
                ", ratingValue=" + ratingValue +
                ", crmService='" + crmService + '\'' +
                ", productQltyComment='" + productQltyComment + '\'' +
                ", deliveryService='" + deliveryService + '\'' +
                ", badProductQualityComment='" + badProductQualityComment + '\'' +
                ", feedbackFrom='" + feedbackFrom + '\'' +
                ", orderToken='" + orderToken + '\'' +
                ", referrerMobile='" + referrerMobile + '\'' +
                '}';
    }
}
