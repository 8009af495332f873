/*
 * Carries a receiver id and receiver type plus an Index and Count pair for paging through
 * notifications, each serialized under the capitalized key named in its annotation.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class NotificationRequest {

    @SerializedName("ReceiverId")
    private int receiverId;

    @SerializedName("ReceiverType")
    private int receiverType;

    @SerializedName("Index")
    private int index;

    @SerializedName("Count")
    private int count;

    /**
     * Leaves all four fields at 0 until the setters are called.
     */
    public NotificationRequest() {
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public int getReceiverType() {
        return receiverType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverType(int receiverType) {
        this.receiverType = receiverType;
    }

    @Override
    public String toString() {
        return "NotificationRequestBody{" +
                "receiverId=" + receiverId +
                ", receiverType=" + receiverType +
                ", index=" + index +
                ", count=" + count +
                '}';
    }

    /**
     * All four parameters are int, so passing them out of order, for example with index and count
     * swapped, compiles and requests a different page.
     */
    public NotificationRequest(int receiverId, int receiverType, int index, int count) {

        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.index = index;
        this.count = count;
    }
}
