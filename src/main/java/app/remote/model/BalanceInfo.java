/*
 * Holds one float balance that Gson reads from the JSON key TotalBlance, spelled exactly that way.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class BalanceInfo {
    @SerializedName("TotalBlance")
    private float TotalBlance;


    public float getTotalBlance() {
        return TotalBlance;
    }

    public void setTotalBlance(float totalBlance) {
        TotalBlance = totalBlance;
    }
}
