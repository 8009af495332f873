/*
 * Holds one posted product comment with its id, text, deal, author and posting time, keyed to JSON
 * by @SerializedName. It can be built in full by the six-argument constructor, or left empty and
 * filled in by the setters or a mapper.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CommentItem {

    /**
     * The argument order is id, text, dealId, customerId, name, date. The ints dealId and
     * customerId sit side by side, so swapping them still compiles.
     */
    public CommentItem(int id, String productComments, int dealId, int customerId, String customerName, String postedDate) {
        this.id = id;
        this.productComments = productComments;
        this.dealId = dealId;
        this.customerId = customerId;
        this.customerName = customerName;
        this.postedDate = postedDate;
    }

    @SerializedName("Id")
    private int id;
    @SerializedName("ProductComments")
    private String productComments;
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("CustomerName")
    private String customerName;
    /**
     * The posting time is kept as the raw string received; nothing here parses it, so sorting by
     * it sorts as text.
     */
    @SerializedName("PostedDate")
    private String postedDate;

    /**
     * Leaves the ints at 0 and the strings null, which is the state a field-by-field mapper starts
     * from.
     */
    public CommentItem() {
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getDealId() {
        return dealId;
    }

    public int getId() {
        return id;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getProductComments() {
        return productComments;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public void setProductComments(String productComments) {
        this.productComments = productComments;
    }

    @Override
    public String toString() {
        // Printed under a label other than the class name.
        return "ProductCommentListData{" +
                "id=" + id +
                ", productComments='" + productComments + '\'' +
                ", dealId=" + dealId +
                ", customerId=" + customerId +
                ", customerName='" + customerName + '\'' +
                ", postedDate='" + postedDate + '\'' +
                '}';
    }
}
