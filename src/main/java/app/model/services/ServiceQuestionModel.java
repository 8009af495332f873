/*
 * One question attached to a service or a breakdown item, read from JSON: a title, the question
 * text, a single answer string and an answers list. Any key absent from the JSON leaves its field
 * null, so callers must check answers for null before iterating.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceQuestionModel {
    @SerializedName("title")
    private String title;
    @SerializedName("question")
    private String question;
    /**
     * answer holds one string and answers holds a list. The class does not tie them together, so
     * neither is checked against the other.
     */
    @SerializedName("answer")
    private String answer;
    @SerializedName("answers")
    private List<String> answers = null;

    public String getAnswer() {
        return answer;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ServiceQuestionModel{" +
                "title='" + title + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", answers=" + answers +
                '}';
    }
}
