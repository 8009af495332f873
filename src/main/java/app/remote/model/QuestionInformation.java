/*
 * Describes one question on a deal, together with its first answer and vote data, mapped from JSON
 * by Gson. Twelve fields carry @SerializedName keys, while IsActive and UserType rely on their
 * field names. Gson can use the no-arg constructor, and the fourteen-argument one fills every
 * field at once.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class QuestionInformation {
  @SerializedName("Id")
  private int id;
  @SerializedName("Question")
  private String question;
  @SerializedName("CustomerId")
  private int customerId;
  @SerializedName("CustomerName")
  private String customerName;
  /**
   * A String, while totalUpVote is an int, so the two counts need different handling when compared
   * or summed.
   */
  @SerializedName("PositiveCount")
  private String positiveCount;
  @SerializedName("TotalUpVote")
  private int totalUpVote;
  /**
   * The JSON key DealId maps onto dealID, and the getter and setter keep the capital D spelling.
   */
  @SerializedName("DealId")
  private int dealID;
  @SerializedName("InsertedDate")
  private String insertDate;
  /**
   * An int flag rather than a boolean, so code that tests it must compare it with a number.
   */
  @SerializedName("IsUpVote")
  private int isUpVote;
  /**
   * Filled from the JSON key AnswerCount; getQuestionCount and setQuestionCount read and write it,
   * and it stays a String.
   */
  @SerializedName("AnswerCount")
  private String questionCount;
  /**
   * FirstAnswer and FirstAnswerDate are plain strings and remain null when the JSON leaves them
   * out.
   */
  @SerializedName("FirstAnswer")
  private String firstAnswer;
  @SerializedName("FirstAnswerDate")
  private String firstAnswerDate;
  /**
   * Unannotated, so under Gson's default naming the keys are IsActive and UserType, spelled as the
   * fields.
   */
  private int IsActive;
  private int UserType;

  public int getId() {
    return id;
  }

  public String getQuestion() {
    return question;
  }

  public int getCustomerId() {
    return customerId;
  }

  public String getCustomerName() {
    return customerName;
  }

  public String getPositiveCount() {
    return positiveCount;
  }

  public int getTotalUpVote() {
    return totalUpVote;
  }

  public int getDealID() {
    return dealID;
  }

  public String getInsertDate() {
    return insertDate;
  }

  public int getIsUpVote() {
    return isUpVote;
  }

  public String getQuestionCount() {
    return questionCount;
  }

  public String getFirstAnswer() {
    return firstAnswer;
  }

  public String getFirstAnswerDate() {
    return firstAnswerDate;
  }

  public int getIsActive() {
    return IsActive;
  }

  public int getUserType() {
    return UserType;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public void setCustomerId(int customerId) {
    this.customerId = customerId;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setPositiveCount(String positiveCount) {
    this.positiveCount = positiveCount;
  }

  public void setTotalUpVote(int totalUpVote) {
    this.totalUpVote = totalUpVote;
  }

  public void setDealID(int dealID) {
    this.dealID = dealID;
  }

  public void setInsertDate(String insertDate) {
    this.insertDate = insertDate;
  }

  public void setIsUpVote(int isUpVote) {
    this.isUpVote = isUpVote;
  }

  public void setQuestionCount(String questionCount) {
    this.questionCount = questionCount;
  }

  public void setFirstAnswer(String firstAnswer) {
    this.firstAnswer = firstAnswer;
  }

  public void setFirstAnswerDate(String firstAnswerDate) {
    this.firstAnswerDate = firstAnswerDate;
  }

  public void setIsActive(int isActive) {
    IsActive = isActive;
  }

  public void setUserType(int userType) {
    UserType = userType;
  }

  /**
   * Arguments follow the field declaration order, so questionCount here receives the value the
   * JSON calls AnswerCount.
   */
  public QuestionInformation(int id, String question, int customerId, String customerName,
                          String positiveCount, int totalUpVote, int dealID, String insertDate,
                          int isUpVote, String questionCount, String firstAnswer,
                          String firstAnswerDate, int isActive, int userType) {
    this.id = id;
    this.question = question;
    this.customerId = customerId;
    this.customerName = customerName;
    this.positiveCount = positiveCount;
    this.totalUpVote = totalUpVote;
    this.dealID = dealID;
    this.insertDate = insertDate;
    this.isUpVote = isUpVote;
    this.questionCount = questionCount;
    this.firstAnswer = firstAnswer;
    this.firstAnswerDate = firstAnswerDate;
    IsActive = isActive;
    UserType = userType;
  }

  public QuestionInformation() {
  }

  @Override public String toString() {
    // A null String prints as 'null' inside the quotes, and the answer count appears under the
    // label questionCount.
    return "QuestionInformation{" +
        "id=" + id +
        ", question='" + question + '\'' +
        ", customerId=" + customerId +
        ", customerName='" + customerName + '\'' +
        ", positiveCount='" + positiveCount + '\'' +
        ", totalUpVote=" + totalUpVote +
        ", dealID=" + dealID +
        ", insertDate='" + insertDate + '\'' +
        ", isUpVote=" + isUpVote +
        ", questionCount='" + questionCount + '\'' +
        ", firstAnswer='" + firstAnswer + '\'' +
        ", firstAnswerDate='" + firstAnswerDate + '\'' +
        ", IsActive=" + IsActive +
        ", UserType=" + UserType +
        '}';
  }
}
