/*
 * Maps a deal's folder name, title, merchant name and comment count from JSON keys via
 * SerializedName, and can also be filled through the four-argument constructor or the setters;
 * toString lists all four values.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class ProductCommentDealData {

    @SerializedName("Foldername")
    private String foldername;
    @SerializedName("DealTitle")
    private String dealTitle;
    @SerializedName("MerchantName")
    private String merchantName;
    @SerializedName("TotalComment")
    private int totalComment;

    public String getDealTitle() {
        return dealTitle;
    }

    public String getFoldername() {
        return foldername;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getTotalComment() {
        return totalComment;
    }

    /**
     * Setter parameters are capitalized like the JSON keys but write to the lowercase fields.
     */
    public void setDealTitle(String DealTitle) {
        this.dealTitle = DealTitle;
    }

    public void setFoldername(String Foldername) {
        this.foldername = Foldername;
    }

    public void setMerchantName(String MerchantName) {
        this.merchantName = MerchantName;
    }

    public void setTotalComment(int TotalComment) {
        this.totalComment = TotalComment;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while totalComment is printed bare, e.g.
        // totalComment=5.
        return "ProductCommentDealData{" +
                "foldername='" + foldername + '\'' +
                ", dealTitle='" + dealTitle + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", totalComment=" + totalComment +
                '}';
    }
public ProductCommentDealData(String foldername, String dealTitle, String merchantName, int totalComment) {
    this.foldername = foldername;
    this.dealTitle = dealTitle;
    this.merchantName = merchantName;
    this.totalComment = totalComment;
}

/**
 * The public no-argument constructor leaves the strings null and totalComment 0 until they are
 * set.
 */
public ProductCommentDealData() {
}
}
