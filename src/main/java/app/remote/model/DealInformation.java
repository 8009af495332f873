/*
 * Gson data class for a folder name, a deal title, a merchant name and a question total. The
 * @SerializedName keys map the capitalised JSON names onto the lower-case fields, and the empty
 * constructor gives Gson an instance to fill.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class DealInformation {
    /**
     * The fields are public and also have getters and setters, so callers can change a value
     * either way with the same effect.
     */
    @SerializedName("Foldername")
    public String foldername;
    @SerializedName("DealTitle")
    public String dealTitle;
    @SerializedName("MerchantName")
    public String merchantName;
    /**
     * Held as a String although it names a total, so "5" arrives unchanged and any arithmetic
     * needs the caller to parse it first.
     */
    @SerializedName("TotalQuestion")
    public String totalQuestion;

    public DealInformation(String foldername, String dealTitle, String merchantName, String totalQuestion) {
        this.foldername = foldername;
        this.dealTitle = dealTitle;
        this.merchantName = merchantName;
        this.totalQuestion = totalQuestion;
    }

    public DealInformation() {
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getFoldername() {
        return foldername;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setFoldername(String foldername) {
        this.foldername = foldername;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    @Override
    public String toString() {
        // Unlike the other three fields, totalQuestion is printed without quotes.
        return "DealInformation{" +
                "foldername='" + foldername + '\'' +
                ", dealTitle='" + dealTitle + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", totalQuestion=" + totalQuestion +
                '}';
    }
}
