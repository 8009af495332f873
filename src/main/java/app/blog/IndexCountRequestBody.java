/*
 * Carries a paging window made of Index and Count, plus an optional user id and device id, under
 * Gson keys that start with a capital letter. Four constructors cover the combinations, and any
 * field a constructor leaves out keeps its default: 0 for userId and null for deviceId.
 */
package app.blog;

import com.google.gson.annotations.SerializedName;

public class IndexCountRequestBody {


    /**
     * The annotation keys differ from the field names only in case, and Gson matches keys
     * case-sensitively, so JSON must use Index, Count, UserId and DeviceId.
     */
    @SerializedName("Index")
    private int index;
    @SerializedName("Count")
    private int count;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("DeviceId")
    private String deviceId;

    public IndexCountRequestBody() {
    }

    /**
     * Leaves userId at 0 and deviceId null; by default Gson skips the null deviceId but still
     * writes UserId as 0.
     */
    public IndexCountRequestBody(int index, int count) {
        this.index = index;
        this.count = count;
    }

    /**
     * Leaves userId at 0, which is then serialized like any set value.
     */
    public IndexCountRequestBody(int index, int count, String deviceId) {
        this.index = index;
        this.count = count;
        this.deviceId = deviceId;
    }

    public IndexCountRequestBody(int index, int count, int userId, String deviceId) {
        this.index = index;
        this.count = count;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    /**
     *
     * @return
     * The index
     */
    public int getIndex() {
        return index;
    }

    /**
     *
     * @param index
     * The Index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     *
     * @return
     * The count
     */
    public int getCount() {
        return count;
    }

    /**
     *
     * @param count
     * The Count
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     *
     * @return
     * The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The UserId
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     * The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     *
     * @param deviceId
     * The DeviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "IndexCountRequestBody{" +
                "index=" + index +
                ", count=" + count +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
