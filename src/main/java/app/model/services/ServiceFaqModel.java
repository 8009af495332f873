/*
 * One question-and-answer pair read from JSON, plus an isExpanded flag. The flag has no
 * @SerializedName, starts false and is changed through setExpanded. toString prints only the
 * question and answer and leaves the flag out.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

public class ServiceFaqModel {
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    private boolean isExpanded;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setQuestion(String question) {
        this.question = question;
    }


    @Override
    public String toString() {
        return "ServiceFaqModel{" +
                "question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
