/*
 * Carries a vote on a question: question id, customer id and an up-vote flag, all held as Strings
 * under capitalized JSON keys. There are no getters or setters, so the values are fixed by the
 * constructor and can be read only through reflection or toString.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class VoteRequest {
    @SerializedName("QuestionId")
    private String QuestionId;
    @SerializedName("CustomerId")
    private String CustomerId;
    @SerializedName("IsUpVote")
    private String isUpVote;

    public VoteRequest(){}

    public VoteRequest(String questionId, String customerId, String isUpVote) {
        QuestionId = questionId;
        CustomerId = customerId;
        this.isUpVote = isUpVote;
    }

    @Override
    public String toString() {
        return "UpDownRequestBody{" +
                "QuestionId='" + QuestionId + '\'' +
                ", CustomerId='" + CustomerId + '\'' +
                ", isUpVote='" + isUpVote + '\'' +
                '}';
    }
}
