/*
 * Holds one answer listing for Gson: a count object read from the "TotalAnswer" key and a list of
 * Answer items read from "AllAnswer". Both are reached through plain getters and setters.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerList {


    @SerializedName("TotalAnswer")
    private DealAnswerCount totalAnswer;


    /**
     * Starts as null, so callers get null rather than an empty list when the JSON has no
     * "AllAnswer" key or the no-arg constructor is used.
     */
    @SerializedName("AllAnswer")
    private List<Answer> allAnswer = null;


    public AnswerList(DealAnswerCount totalAnswer, List<Answer> allAnswer) {
        this.totalAnswer = totalAnswer;
        this.allAnswer = allAnswer;
    }

    public AnswerList() {
    }

    public List<Answer> getAllAnswer() {
        return allAnswer;
    }

    public DealAnswerCount getTotalAnswer() {
        return totalAnswer;
    }

    public void setAllAnswer(List<Answer> allAnswer) {
        this.allAnswer = allAnswer;
    }

    public void setTotalAnswer(DealAnswerCount totalAnswer) {
        this.totalAnswer = totalAnswer;
    }

    @Override
    public String toString() {
        return "DealAnswerModel{" +
                "totalAnswer=" + totalAnswer +
                ", allAnswer=" + allAnswer +
                '}';
    }
}
