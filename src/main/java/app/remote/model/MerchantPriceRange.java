/*
 * Holds one price range as Gson reads it: integer bounds MinRange and MaxRange plus their string
 * forms MinRangeBng and MaxRangeBng. The int and string forms are separate fields, so setting one
 * does not update the other. Nothing here checks that MinRange is at most MaxRange.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class MerchantPriceRange {

    @SerializedName("MinRange")
    private int minRange;

    @SerializedName("MaxRange")
    private int maxRange;

    @SerializedName("MinRangeBng")
    private String minRangeBng;

    @SerializedName("MaxRangeBng")
    private String maxRangeBng;

    public int getMinRange() {
        return minRange;
    }

    public int getMaxRange() {
        return maxRange;
    }

    public String getMinRangeBng() {
        return minRangeBng;
    }

    public String getMaxRangeBng() {
        return maxRangeBng;
    }

    public void setMinRange(int minRange) {
        this.minRange = minRange;
    }

    public void setMaxRange(int maxRange) {
        this.maxRange = maxRange;
    }

    public void setMinRangeBng(String minRangeBng) {
        this.minRangeBng = minRangeBng;
    }

    public void setMaxRangeBng(String maxRangeBng) {
        this.maxRangeBng = maxRangeBng;
    }
}
