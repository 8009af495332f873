/*
 * Carries one answer submission as a mutable bean: question text, answer text, a deal title, and
 * the question, customer and deal ids, each bound to a capitalised JSON key by @SerializedName. It
 * can be filled by the seven-argument constructor, or by the no-arg constructor followed by
 * setters. Any int field left unset stays 0 and any String stays null.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class AnswerRequest {


    @SerializedName("Question")
    private String question;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("QuestionId")
    private int questionId;

    @SerializedName("CustomerId")
    private int customerId;

    @SerializedName("DealTitle")
    private String dealTitle;

    @SerializedName("DealId")
    private int dealId;
    private String TransactionPlatForm;

    public AnswerRequest() {
    }

    public String getAnswer() {
        return answer;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getQuestion() {
        return question;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getTransactionPlatForm() {
        return TransactionPlatForm;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setTransactionPlatForm(String transactionPlatForm) {
        TransactionPlatForm = transactionPlatForm;
    }

    @Override
    public String toString() {
        return "DealAnswerInsertRequestBody{" +
                "question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", questionId=" + questionId +
                ", customerId=" + customerId +
                ", dealTitle='" + dealTitle + '\'' +
                ", dealId=" + dealId +
                ", TransactionPlatForm='" + TransactionPlatForm + '\'' +
                '}';
    }

    /**
     * Takes the values in the same order as the field declarations and stores them unchanged. No
     * argument is checked, so a null title or a zero id goes out as given.
     */
    public AnswerRequest(String question, String answer, int questionId, int customerId, String dealTitle, int dealId, String transactionPlatForm) {
        this.question = question;
        this.answer = answer;
        this.questionId = questionId;
        this.customerId = customerId;
        this.dealTitle = dealTitle;
        this.dealId = dealId;
        TransactionPlatForm = transactionPlatForm;
    }
}
