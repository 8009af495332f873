/*
 * Bundles a profile image string, a list of CustomerOrder entries and a count string into one
 * reply.
 */
package app.remote.model;

import java.util.List;

public class OrderListResponse {
    private String ProfileImage;
    /**
     * Kept as a String, so it must be parsed before any arithmetic, and nothing ties it to the
     * size of OrderList.
     */
    private String Count;
    private List<CustomerOrder> OrderList;

    /**
     * Count is not set here, so it stays null until setCount is called and prints as Count='null'.
     */
    public OrderListResponse(String profileImage, List<CustomerOrder> orderList) {
        ProfileImage = profileImage;
        OrderList = orderList;
    }

    public String getCount() {
        return Count;
    }

    public List<CustomerOrder> getOrderList() {
        return OrderList;
    }

    public String getProfileImage() {
        return ProfileImage;
    }

    public void setCount(String count) {
        Count = count;
    }

    public void setOrderList(List<CustomerOrder> orderList) {
        OrderList = orderList;
    }

    public void setProfileImage(String profileImage) {
        ProfileImage = profileImage;
    }

    @Override
    public String toString() {
        return "CustomerOrderInfoWithImageModel{" +
                "ProfileImage='" + ProfileImage + '\'' +
                ", Count='" + Count + '\'' +
                ", OrderList=" + OrderList +
                '}';
    }
}
