/*
 * Holds one page of notifications decoded from JSON, mapping the key "Total" to total and
 * "Notifications" to a list of NotificationData entries; the list's size and total are stored
 * separately, and nothing here ties them together.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationList {

    @SerializedName("Total")
    private int total;

    @SerializedName("Notifications")
    private List<NotificationData> notificationDataList;

    /**
     * Leaves total at 0 and the list null; when the JSON lacks "Notifications", the list stays
     * null.
     */
    public NotificationList() {
    }

    public List<NotificationData> getNotificationDataList() {
        return notificationDataList;
    }

    public int getTotal() {
        return total;
    }

    public void setNotificationDataList(List<NotificationData> notificationDataList) {
        this.notificationDataList = notificationDataList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "total=" + total +
                ", notificationDataList=" + notificationDataList +
                '}';
    }

    public NotificationList(int total, List<NotificationData> notificationDataList) {
        this.total = total;
        this.notificationDataList = notificationDataList;
    }
}
