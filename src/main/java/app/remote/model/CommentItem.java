package app.remote.model;

public class CommentItem {

    public CommentItem(int id, String productComments, int dealId, int customerId, String customerName, String postedDate) {
        this.id = id;
        this.productComments = productComments;
        this.dealId = dealId;
        this.customerId = customerId;
        this.customerName = customerName;
        this.postedDate = postedDate;
    }

    @f.j.h.a0.b("Id")
    private int id;
    @f.j.h.a0.b("ProductComments")
    private String productComments;
    @f.j.h.a0.b("DealId")
    private int dealId;
    @f.j.h.a0.b("CustomerId")
    private int customerId;
    @f.j.h.a0.b("CustomerName")
    private String customerName;
    @f.j.h.a0.b("PostedDate")
    private String postedDate;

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
