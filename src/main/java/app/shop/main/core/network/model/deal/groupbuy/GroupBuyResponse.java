/*
 * Wraps a list of GroupBuyItem entries together with a total count, a price range, a message code
 * and text, and a tracking flag. All fields are public, and the accessors pass values through
 * unchanged. toString includes Data through the list's own toString, which prints each item with
 * GroupBuyItem.toString.
 */
package app.shop.main.core.network.model.deal.groupbuy;

import java.util.List;

public class GroupBuyResponse {
    public int TotalCount;
    public int MessageCode;
    public String MessageText;
    public boolean DatabseTracking;
    /**
     * Null until set, so getData can return null as well as an empty list.
     */
    public List<GroupBuyItem> Data;
    /**
     * A range for the whole response, stored apart from the MinPrice and MaxPrice of each
     * GroupBuyItem.
     */
    public int MinPrice, MaxPrice;

    public List<GroupBuyItem> getData() {
        return Data;
    }

    public int getMaxPrice() {
        return MaxPrice;
    }

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public int getMinPrice() {
        return MinPrice;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setData(List<GroupBuyItem> data) {
        Data = data;
    }

    public void setDatabseTracking(boolean databseTracking) {
        DatabseTracking = databseTracking;
    }

    public void setMaxPrice(int maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMessageCode(int messageCode) {
        MessageCode = messageCode;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    public void setMinPrice(int minPrice) {
        MinPrice = minPrice;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public String toString() {
        // Labelled GroupBuyListFullPayLoad rather than the class name, which matters when
        // searching logs.
        return "GroupBuyListFullPayLoad{" +
                "TotalCount=" + TotalCount +
                ", MinPrice=" + MinPrice +
                ", MaxPrice=" + MaxPrice +
                ", MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
