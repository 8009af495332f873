/*
 * Bundles a customer id, a list of deal ids and an OrderFrom string; the constructor is the only
 * way to set them, and toString is the only reader in this code.
 */
package app.remote.model;

import java.util.List;

public class WishlistAddRequest {

    private int CustomerId;

    public WishlistAddRequest(int customerId, List<Integer> dealList, String orderFrom) {
        CustomerId = customerId;
        DealList = dealList;
        OrderFrom = orderFrom;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list appear here.
     */
    private List<Integer> DealList;
    private String OrderFrom;

    @Override
    public String toString() {
        return "WishlistBody{" +
                "CustomerId=" + CustomerId +
                ", DealList=" + DealList +
                ", OrderFrom='" + OrderFrom + '\'' +
                '}';
    }
}
