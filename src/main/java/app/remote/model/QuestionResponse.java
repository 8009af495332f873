/*
 * Pairs a question id with a point value. Both are ints set by the constructor, there is no no-arg
 * constructor, and toString reports them under its own label.
 */
package app.remote.model;

public class QuestionResponse {
    private  int QuestionId;
   private int Point;


    public QuestionResponse(int questionId, int point) {
        QuestionId = questionId;
        Point = point;
    }

    public int getPoint() {
        return Point;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    @Override
    public String toString() {
        return "InsertQuestionModel{" +
                "QuestionId=" + QuestionId +
                ", Point=" + Point +
                '}';
    }
}
