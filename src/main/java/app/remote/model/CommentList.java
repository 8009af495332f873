/*
 * Maps a comment response. Gson fills productCommentDealData from the DealInformation key and the
 * comment list from GetCommentsModel.
 */
package app.remote.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommentList {
    @SerializedName("DealInformation")
    private ProductCommentDealData productCommentDealData;

    public List<CommentItem> getGetCommentsModel() {
        return getCommentsModel;
    }

    public ProductCommentDealData getProductCommentDealData() {
        return productCommentDealData;
    }

    public void setGetCommentsModel(List<CommentItem> getCommentsModel) {
        this.getCommentsModel = getCommentsModel;
    }

    public void setProductCommentDealData(ProductCommentDealData productCommentDealData) {
        this.productCommentDealData = productCommentDealData;
    }

    @Override
    public String toString() {
        return "ProductCommentModel{" +
                "productCommentDealData=" + productCommentDealData +
                ", getCommentsModel=" + getCommentsModel +
                '}';
    }

    /**
     * This is an ordinary field even though it is declared after the methods. It stays null when
     * the JSON has no GetCommentsModel key. The getter returns the stored list itself, so callers
     * must check for null, and changes made to that list show here.
     */
    @SerializedName("GetCommentsModel")
    private List<CommentItem> getCommentsModel = null;

}
