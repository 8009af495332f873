/*
 * Holds seven order counts by status: packaging, shipment, cancelled, delivered, all, processing
 * and complaint. The fields are public and also have getters and setters, so a value can change
 * through either path. Nothing here checks that AllOrders matches the other six; each number is
 * stored as given.
 */
package app.remote.model;

public class UserPanelData {
    /**
     * Every count starts at 0, so a count that was never filled in reads the same as a real zero.
     */
    public int OrderPackaging;
    public int ProductInShipment;
    public int CancelOrder;
    public int SuccessfulDelivery;
    /**
     * Kept as its own field and not summed from the others. For example, counts of 2, 1, 0, 3, 0
     * and 1 beside an AllOrders of 10 are stored unchanged.
     */
    public int AllOrders;
    public int OrderProcessing;
    public int ComplainOrder;

    public int getAllOrders() {
        return AllOrders;
    }

    public int getCancelOrder() {
        return CancelOrder;
    }

    public int getComplainOrder() {
        return ComplainOrder;
    }

    public int getOrderPackaging() {
        return OrderPackaging;
    }

    public int getOrderProcessing() {
        return OrderProcessing;
    }

    public int getProductInShipment() {
        return ProductInShipment;
    }

    public int getSuccessfulDelivery() {
        return SuccessfulDelivery;
    }

    public void setAllOrders(int allOrders) {
        AllOrders = allOrders;
    }

    public void setCancelOrder(int cancelOrder) {
        CancelOrder = cancelOrder;
    }

    public void setComplainOrder(int complainOrder) {
        ComplainOrder = complainOrder;
    }

    public void setOrderPackaging(int orderPackaging) {
        OrderPackaging = orderPackaging;
    }

    public void setOrderProcessing(int orderProcessing) {
        OrderProcessing = orderProcessing;
    }

    public void setProductInShipment(int productInShipment) {
        ProductInShipment = productInShipment;
    }

    public void setSuccessfulDelivery(int successfulDelivery) {
        SuccessfulDelivery = successfulDelivery;
    }

    @Override
    public String toString() {
        // Prints all seven counts in declaration order under a label other than the class name.
        return "AllCountOfUserPanelModel{" +
                "OrderPackaging=" + OrderPackaging +
                ", ProductInShipment=" + ProductInShipment +
                ", CancelOrder=" + CancelOrder +
                ", SuccessfulDelivery=" + SuccessfulDelivery +
                ", AllOrders=" + AllOrders +
                ", OrderProcessing=" + OrderProcessing +
                ", ComplainOrder=" + ComplainOrder +
                '}';
    }
}
