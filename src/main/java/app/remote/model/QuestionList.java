/*
 * Gson data class that joins one DealInformation with a list of QuestionInformation entries, read
 * from the "DealInformation" and "QuestionInformation" JSON keys.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class QuestionList {
    @SerializedName("DealInformation")
    public DealInformation dealInformation;

    /**
     * No-argument constructor for Gson; both fields stay null when their keys are absent, so
     * either getter can return null.
     */
    public QuestionList() {
    }

    @SerializedName("QuestionInformation")
    public List<QuestionInformation> questionInformations;

    public QuestionList(DealInformation dealInformation, List<QuestionInformation> questionInformations) {
        this.dealInformation = dealInformation;
        this.questionInformations = questionInformations;
    }

    public DealInformation getDealInformation() {
        return dealInformation;
    }

    public List<QuestionInformation> getQuestionInformations() {
        return questionInformations;
    }

    @Override
    public String toString() {
        // Uses each nested object's own toString for its part of the output.
        return "DealQuestion{" +
                "dealInformation=" + dealInformation +
                ", questionInformations=" + questionInformations +
                '}';
    }
}
