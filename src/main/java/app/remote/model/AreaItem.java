/*
 * Area id and name, filled by Gson or built directly in code through the two-argument constructor.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class AreaItem {

    @SerializedName("AreaId")
    private int areaId;

    @SerializedName("AreaName")
    private String areaName;

    /**
     * No-argument constructor for deserialization and for callers that fill the item through the
     * setters.
     */
    public AreaItem() {
    }

    public AreaItem(int areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
