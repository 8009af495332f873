/*
 * Holds one coupon-processing record as plain fields that Gson maps by reflection to and from
 * PascalCase JSON keys such as "CouponId" and "PODNumber", through the @SerializedName
 * annotations. The getters and setters only read and write their own field, so they share no other
 * state and need no call order. toString lists every field for logging.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CouponProcessItem
{
    /**
     * Gson reads these annotations from the fields, not the accessors, so renaming a field or a
     * method such as getpODNumber leaves the JSON key unchanged, while editing an annotation value
     * changes the wire key.
     */
    @SerializedName("CouponId")
    private int couponId;
    /**
     * Kept as an int rather than a boolean, so the JSON value is expected as a number; a key
     * missing from the JSON leaves it 0, just as missing string keys leave their fields null.
     */
    @SerializedName("IsDone")
    private int isDone;
    @SerializedName("Comments")
    private String comments;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("MerchantId")
    private int merchantId;
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("DeliveryDate")
    private String deliveryDate;
    @SerializedName("CommentedBy")
    private int commentedBy;
    @SerializedName("PODNumber")
    private String pODNumber;

    public int getCommentedBy() {
        return commentedBy;
    }

    public String getComments() {
        return comments;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public int getIsDone() {
        return isDone;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getpODNumber() {
        return pODNumber;
    }

    public void setCommentedBy(int commentedBy) {
        this.commentedBy = commentedBy;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setpODNumber(String pODNumber) {
        this.pODNumber = pODNumber;
    }

    /**
     * Wraps only the String fields in single quotes, so an empty comment shows as '' while the int
     * fields show as bare numbers, 0 when unset.
     */
    @Override public String toString()
    {
        return "CouponProcessRequestBody{" +
                "couponId=" + couponId +
                ", isDone=" + isDone +
                ", comments='" + comments + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", merchantId=" + merchantId +
                ", dealId=" + dealId +
                ", customerId=" + customerId +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", commentedBy=" + commentedBy +
                ", pODNumber='" + pODNumber + '\'' +
                '}';
    }
}
