/*
 * Flat record for one order row: customer contact details, order date and time, a status message,
 * party and merchant names, a service name and a price. orderId is the only numeric field. The
 * class has no annotations and only the implicit no-argument constructor, so code that fills it
 * must use the setters or reflection on the field names exactly as declared. toString prints all
 * eleven fields and quotes every string.
 */
package app.model.services;

public class SebaOrderList {

    /**
     * Date and time are separate strings and are not parsed here, so sorting by them compares
     * text, not time.
     */
    private String mobileNumber,orderDate,orderTime,customerAddress,customerName ;

    /**
     * Defaults to 0 until setOrderId runs or the field is filled.
     */
    private int orderId;

    /**
     * price is a String, unlike the int prices in the service models, so arithmetic on it needs
     * parsing first.
     */
    private String messageStatus,thirdPartyName,serviceName,merchantName,price;


    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getThirdPartyName() {
        return thirdPartyName;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setThirdPartyName(String thirdPartyName) {
        this.thirdPartyName = thirdPartyName;
    }

    @Override
    public String toString() {
        return "SebaOrderList{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", customerAddress='" + customerAddress + '\'' +
                ", customerName='" + customerName + '\'' +
                ", orderId=" + orderId +
                ", messageStatus='" + messageStatus + '\'' +
                ", thirdPartyName='" + thirdPartyName + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
