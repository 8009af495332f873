/*
 * Holds two integers, Answer and Point, set through the constructor or the setters; there is no
 * no-arg constructor, so any code that builds one must supply both.
 */
package app.remote.model;

public class AnswerPostResponse {
  private int Answer;
  private int Point;

  public AnswerPostResponse(int answer, int point) {
    Answer = answer;
    Point = point;
  }

  public int getAnswer() {
    return Answer;
  }

  public int getPoint() {
    return Point;
  }

  public void setAnswer(int answer) {
    Answer = answer;
  }

  public void setPoint(int point) {
    Point = point;
  }

  @Override public String toString() {
    return "DealAnswerInsertModel{"
        + "Answer="
        + Answer
        + ", Point="
        + Point
        + '}';
  }
}
