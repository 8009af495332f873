/*
 * Request body pairing an order id with a delivery date string. Gson writes them under OrderId and
 * DeliveryDate.
 */
package app.remote.model.delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveryDateRequest {

    @SerializedName("OrderId")
    private int orderId;

    /**
     * The date travels as plain text. No parsing happens here, so it keeps whatever format the
     * caller supplies.
     */
    @SerializedName("DeliveryDate")
    private String deliveryDate;

    public DeliveryDateRequest(int orderId, String deliveryDate) {
        this.orderId = orderId;
        this.deliveryDate = deliveryDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
