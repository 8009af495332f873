package app.remote.model;

public class CommentPostRequest {
    @f.j.h.a0.b("ProductComments")
    private String productComments;
    @f.j.h.a0.b("DealId")
    private int dealId;
    @f.j.h.a0.b("CustomerId")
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

    public CommentPostRequest(String productComments, int dealId, int customerId) {
        this.productComments = productComments;
        this.dealId = dealId;
        this.customerId = customerId;
    }
}
