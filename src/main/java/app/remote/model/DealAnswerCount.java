/*
 * Wraps the TotalAnswerCount value from JSON as a String. It is stored as given, so callers must
 * parse it before any arithmetic and handle null when the key is absent.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class DealAnswerCount {
    @SerializedName("TotalAnswerCount")
    private String totalAnswerCount;

    public String getTotalAnswerCount() {
        return totalAnswerCount;
    }

    public void setTotalAnswerCount(String totalAnswerCount) {
        this.totalAnswerCount = totalAnswerCount;
    }

    @Override
    public String toString() {
        return "DealAnswerCount{" +
                "totalAnswerCount='" + totalAnswerCount + '\'' +
                '}';
    }
}
