/*
 * Carries one integer total that Gson reads from the "TotalProduct" JSON key into mTotalCount.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class MerchantProductCount {

    @SerializedName("TotalProduct")
    private int mTotalCount;

    public MerchantProductCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

    public int getmTotalCount() {
        return mTotalCount;
    }

    @Override
    public String toString() {
        return "MerchantProductCountModel{" +
                "mTotalCount=" + mTotalCount +
                '}';
    }

    /**
     * Gives Gson a no-argument constructor; if the key is absent, mTotalCount stays at 0.
     */
    public MerchantProductCount() {
    }
}
