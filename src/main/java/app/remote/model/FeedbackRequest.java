/*
 * Carries a vote on one answer: the answer id, an int usefulness flag and the customer id, under
 * the "AnswerId", "IsUseFul" and "CustomerId" keys.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {

    @SerializedName("AnswerId")
    private int answerId;

    @SerializedName("IsUseFul")
    private int isUseFul;

    @SerializedName("CustomerId")
    private int customerId;

    public FeedbackRequest() {
    }

    /**
     * The fields are int but the constructor, getters and setters use Integer. Passing null to the
     * constructor or to any setter therefore throws NullPointerException on unboxing, while the
     * getters always return a non-null boxed value.
     */
    public FeedbackRequest(Integer answerId, Integer isUseFul, Integer customerId) {
        this.answerId = answerId;
        this.isUseFul = isUseFul;
        this.customerId = customerId;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public Integer getIsUseFul() {
        return isUseFul;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setIsUseFul(Integer isUseFul) {
        this.isUseFul = isUseFul;
    }

    @Override
    public String toString() {
        return "DealAnswerVoteRequestBody{" +
                "answerId=" + answerId +
                ", isUseFul=" + isUseFul +
                ", customerId=" + customerId +
                '}';
    }
}
