/*
 * Pairs a list of deal ids with a device id, which Gson serializes under the keys dealid and
 * DeviceId.
 */
package app.blog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FrequentlyBoughtRequest {

    @SerializedName("dealid")
    private List<Integer> dealid = null;
    /**
     * The key is capitalized while the field is not, so JSON must use DeviceId; Gson ignores an
     * unknown deviceId key and leaves this field null.
     */
    @SerializedName("DeviceId")
    private String deviceId;

    public FrequentlyBoughtRequest() {
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this request.
     */
    public FrequentlyBoughtRequest(List<Integer> dealid, String deviceId) {
        this.dealid = dealid;
        this.deviceId = deviceId;
    }

    /**
     *
     * @return
     * The dealid
     */
    public List<Integer> getDealid() {
        return dealid;
    }

    /**
     *
     * @param dealid
     * The dealid
     */
    public void setDealid(List<Integer> dealid) {
        this.dealid = dealid;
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
     * The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "FrequentlyBoughtTogetherRequest{" +
                "dealid=" + dealid +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
