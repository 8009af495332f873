/*
 * Pairs an order id with a message string. The only constructor takes both, so there is no
 * no-argument way to build it, and the setters can later replace either value.
 */
package app.model.services;

public class CheckOrderDataModel {
    private int order_id;
    private String message;

    public CheckOrderDataModel(int order_id, String message) {
        this.order_id = order_id;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    @Override
    public String toString() {
        return "CheckOrderDataModel{" +
                "order_id=" + order_id +
                ", message='" + message + '\'' +
                '}';
    }
}
