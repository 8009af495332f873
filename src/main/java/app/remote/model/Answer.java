/*
 * Holds one answer record mapped by Gson: annotated fields take capitalized JSON keys such as Id
 * and QuestionId, while IsActive and AnsweredByType have no annotation and, under Gson's default
 * naming, use keys spelled exactly like the fields. Each field has a plain getter and setter with
 * no checks. Callers can fill all eleven fields through the full constructor, or start empty and
 * use the setters.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class Answer {

  @SerializedName("Id")
  private int id;

  @SerializedName("Answer")
  private String answer;

  @SerializedName("UserId")
  private int userId;

  @SerializedName("CustomerId")
  private int customerId;

  @SerializedName("AnsweredBy")
  private String answeredBy;

  /**
   * Kept as a String rather than a number, so code that compares or adds counts must parse it and
   * handle null.
   */
  @SerializedName("PositiveCount")
  private String positiveCount;

  @SerializedName("QuestionId")
  private int questionId;

  @SerializedName("InsertedDate")
  private String insertedDate;

  @SerializedName("IsUseful")
  private int isUseful;

  private int IsActive;


  private int AnsweredByType;

  public String getAnswer() {
    return answer;
  }

  public String getAnsweredBy() {
    return answeredBy;
  }

  public int getAnsweredByType() {
    return AnsweredByType;
  }

  public int getCustomerId() {
    return customerId;
  }

  public int getId() {
    return id;
  }

  public String getInsertedDate() {
    return insertedDate;
  }

  public int getIsActive() {
    return IsActive;
  }

  public int getIsUseful() {
    return isUseful;
  }

  public String getPositiveCount() {
    return positiveCount;
  }

  public int getQuestionId() {
    return questionId;
  }

  public int getUserId() {
    return userId;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setAnsweredBy(String answeredBy) {
    this.answeredBy = answeredBy;
  }

  public void setAnsweredByType(int answeredByType) {
    AnsweredByType = answeredByType;
  }

  public void setCustomerId(int customerId) {
    this.customerId = customerId;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setInsertedDate(String insertedDate) {
    this.insertedDate = insertedDate;
  }

  public void setIsActive(int isActive) {
    IsActive = isActive;
  }

  public void setIsUseful(int isUseful) {
    this.isUseful = isUseful;
  }

  public void setPositiveCount(String positiveCount) {
    this.positiveCount = positiveCount;
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  /**
   * Parameter order differs from field order: customerId comes after insertedDate rather than
   * after userId, so positional callers must follow this list, not the field declarations.
   */
  public Answer(int id, String answer, int userId, String answeredBy, String positiveCount,

      int questionId, String insertedDate, int customerId, int isUseful, int isActive,
      int answeredByType) {
    this.id = id;
    this.answer = answer;
    this.userId = userId;
    this.answeredBy = answeredBy;
    this.positiveCount = positiveCount;
    this.questionId = questionId;
    this.insertedDate = insertedDate;
    this.customerId = customerId;
    this.isUseful = isUseful;
    IsActive = isActive;
    AnsweredByType = answeredByType;

  }

  /**
   * Unset ints stay 0 and unset Strings stay null until the setters run.
   */
  public Answer() {
  }

  @Override public String toString() {
    // Log lines from this object start with the label DealAnswerInformation; String fields are
    // quoted and ints are not.
    return "DealAnswerInformation{"
        + "id="
        + id
        + ", answer='"
        + answer
        + '\''
        + ", userId="
        + userId
        + ", answeredBy='"
        + answeredBy
        + '\''
        + ", positiveCount='"
        + positiveCount
        + '\''
        + ", questionId="
        + questionId
        + ", insertedDate='"
        + insertedDate
        + '\''
        + ", customerId="
        + customerId
        + ", isUseful="
        + isUseful
        + ", IsActive="
        + IsActive
        + ", AnsweredByType="
        + AnsweredByType
        + '}';
  }
}
