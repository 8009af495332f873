/*
 * Pairs two int values, PlaceOrder and ConfirmOrder, set together by the constructor and
 * changeable one at a time through setters.
 */
package app.talrador;

public class BrivaTroOrderInfo {
    private int PlaceOrder;
    private int ConfirmOrder;

    /**
     * Declaring this constructor means there is no no-argument one, so both values must be given
     * up front.
     */
    public BrivaTroOrderInfo(int placeOrder, int confirmOrder) {
        PlaceOrder = placeOrder;
        ConfirmOrder = confirmOrder;
    }

    public int getConfirmOrder() {
        return ConfirmOrder;
    }

    public int getPlaceOrder() {
        return PlaceOrder;
    }

    public void setConfirmOrder(int confirmOrder) {
        ConfirmOrder = confirmOrder;
    }

    public void setPlaceOrder(int placeOrder) {
        PlaceOrder = placeOrder;
    }

    @Override
    public String toString() {
        return "BrivaTroOrderInfoModel{" +
                "PlaceOrder=" + PlaceOrder +
                ", ConfirmOrder=" + ConfirmOrder +
                '}';
    }
}
