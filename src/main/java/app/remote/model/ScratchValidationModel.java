/*
 * Groups a device id, a scratch count and a date string. They are set either all at once by the
 * three-argument constructor, or later through setters after the empty constructor.
 */
package app.remote.model;

public class ScratchValidationModel {
    private String deviceID;
    private int scratchCount;
    /**
     * The date stays a String, and no parsing or format check happens here.
     */
    private String scratchDate;

    public ScratchValidationModel(String deviceID, int scratchCount, String scratchDate) {
        this.deviceID = deviceID;
        this.scratchCount = scratchCount;
        this.scratchDate = scratchDate;
    }

    /**
     * Leaves deviceID and scratchDate null and scratchCount at 0 until the setters run.
     */
    public ScratchValidationModel() {
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getScratchCount() {
        return scratchCount;
    }

    public String getScratchDate() {
        return scratchDate;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setScratchCount(int scratchCount) {
        this.scratchCount = scratchCount;
    }

    public void setScratchDate(String scratchDate) {
        this.scratchDate = scratchDate;
    }

    @Override
    public String toString() {
        return "ScratchValidationModel{" +
                "deviceID='" + deviceID + '\'' +
                ", scratchCount=" + scratchCount +
                ", scratchDate='" + scratchDate + '\'' +
                '}';
    }

}
