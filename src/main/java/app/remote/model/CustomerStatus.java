/*
 * Holds one status record read from JSON: the SerializedName annotations map capitalized keys such
 * as StatusId onto camelCase fields, and plain getters and setters expose each field with no
 * checks or derived values.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CustomerStatus {

    /**
     * Bng and Eng variants sit side by side as separate strings; nothing here links or converts
     * one to the other.
     */
    @SerializedName("CustomerStatusBng")
    private String customerStatusBng;

    @SerializedName("CustomerStatusEng")
    private String customerStatusEng;

    /**
     * With Gson, a key absent from the JSON leaves these int fields at 0, so 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Model")
    private int model;

    @SerializedName("OrderStatus")
    private String orderStatus;

    @SerializedName("StatusBng")
    private String statusBng;

    @SerializedName("StatusGroup")
    private int statusGroup;

    @SerializedName("StatusId")
    private int statusId;

    public String getCustomerStatusBng() {
        return customerStatusBng;
    }

    public String getCustomerStatusEng() {
        return customerStatusEng;
    }

    public int getId() {
        return id;
    }

    public int getModel() {
        return model;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getStatusBng() {
        return statusBng;
    }

    public int getStatusGroup() {
        return statusGroup;
    }

    public int getStatusId() {
        return statusId;
    }

    /**
     * Setters assign directly, so a null string is stored as given.
     */
    public void setCustomerStatusBng(String customerStatusBng) {
        this.customerStatusBng = customerStatusBng;
    }

    public void setCustomerStatusEng(String customerStatusEng) {
        this.customerStatusEng = customerStatusEng;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setStatusBng(String statusBng) {
        this.statusBng = statusBng;
    }

    public void setStatusGroup(int statusGroup) {
        this.statusGroup = statusGroup;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
