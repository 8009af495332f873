/*
 * Request body for posting a comment: the text, the deal it belongs to and the customer posting
 * it. It uses the same three JSON keys that CommentItem reads back, without an id, name or date.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CommentPostRequest {
    @SerializedName("ProductComments")
    private String productComments;
    @SerializedName("DealId")
    private int dealId;
    @SerializedName("CustomerId")
    private int customerId;

    public CommentPostRequest() {
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDealId() {
        return dealId;
    }

    public String getProductComments() {
        return productComments;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setProductComments(String productComments) {
        this.productComments = productComments;
    }

    /**
     * The order is text, dealId, customerId; the no-argument constructor instead leaves both ids
     * at 0 and the text null.
     */
    public CommentPostRequest(String productComments, int dealId, int customerId) {
        this.productComments = productComments;
        this.dealId = dealId;
        this.customerId = customerId;
    }
}
