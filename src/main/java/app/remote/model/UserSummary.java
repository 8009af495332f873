/*
 * Groups counts for a user: total points, wish list and cart counts, a total balance and a nested
 * group buy count object. It has only the implicit no-arg constructor. Every int starts at 0 and
 * the nested object at null until a setter or a mapper fills them.
 */
package app.remote.model;

import java.io.Serializable;

import app.events.GroupBuyCount;

/**
 * Implements Serializable, so Java serialization of an instance whose GroupBuyCount is not null
 * works only if that class is serializable too. Otherwise writing fails with
 * NotSerializableException.
 */
public class UserSummary implements Serializable {

    private int TotalPoint;
    private int WishListCount;
    private int MyCartCount;
    private int TotalADCBalance;
    private GroupBuyCount GroupBuyCountResponse;

    public GroupBuyCount getGroupBuyCountResponse() {
        return GroupBuyCountResponse;
    }

    public int getMyCartCount() {
        return MyCartCount;
    }

    public int getTotalADCBalance() {
        return TotalADCBalance;
    }

    public int getTotalPoint() {
        return TotalPoint;
    }

    public int getWishListCount() {
        return WishListCount;
    }

    public void setGroupBuyCountResponse(GroupBuyCount groupBuyCountResponse) {
        GroupBuyCountResponse = groupBuyCountResponse;
    }

    public void setMyCartCount(int myCartCount) {
        MyCartCount = myCartCount;
    }

    public void setTotalADCBalance(int totalADCBalance) {
        TotalADCBalance = totalADCBalance;
    }

    public void setTotalPoint(int totalPoint) {
        TotalPoint = totalPoint;
    }

    public void setWishListCount(int wishListCount) {
        WishListCount = wishListCount;
    }

    @Override
    public String toString() {
        return "TotalCountAppConfigModel{" +
                "TotalPoint=" + TotalPoint +
                ", WishListCount=" + WishListCount +
                ", MyCartCount=" + MyCartCount +
                ", TotalADCBalance=" + TotalADCBalance +
                ", GroupBuyCountResponse=" + GroupBuyCountResponse +
                '}';
    }
}
