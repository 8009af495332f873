/*
 * Response carrying a boolean status and an integer point amount, read by Gson from UpdateStatus
 * and PointAmount. If either key is missing, the field keeps false or 0.
 */
package app.remote.model.delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveryDateResponse {

    @SerializedName("UpdateStatus")
    private boolean updateStatus;

    @SerializedName("PointAmount")
    private int pointAmount;

    public boolean getUpdateStatus() {
        return updateStatus;
    }

    public int getPointAmount() {
        return pointAmount;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setPointAmount(int pointAmount) {
        this.pointAmount = pointAmount;
    }
}
