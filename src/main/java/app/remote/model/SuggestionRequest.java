/*
 * Carries a search suggestion request that Gson writes and reads under the JSON keys Keyword,
 * VoiceFlag, OrderFrom and CustomerId rather than the Java field names. It is filled through the
 * four-argument constructor or by Gson, and exposes getters only.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class SuggestionRequest {

    @SerializedName("Keyword")
    private String searchkeyword;
    @SerializedName("VoiceFlag")
    private int mFlag;
    @SerializedName("OrderFrom")
    private String orderSource;
    @SerializedName("CustomerId")
    private int customerID;

    public SuggestionRequest() {
    }

    public int getCustomerID() {
        return customerID;
    }

    public String getOrderSource(){
        return orderSource;
    }

    public String getSearchkeyword() {
        return searchkeyword;
    }

    public int getmFlag() {
        return mFlag;
    }

    @Override
    public String toString() {
        // Prints the Java field names, not the JSON keys, under a fixed label, so its output does
        // not match the serialized body.
        return "ElasticSearchRequestBody{" +
                "searchkeyword='" + searchkeyword + '\'' +
                ", mFlag=" + mFlag +
                ", orderSource='" + orderSource + '\'' +
                ", customerID=" + customerID +
                '}';
    }

    public SuggestionRequest(String searchkeyword, int mFlag, String orderSource, int customerID) {
        this.searchkeyword = searchkeyword;
        this.mFlag = mFlag;
        this.orderSource = orderSource;
        this.customerID = customerID;
    }
}
