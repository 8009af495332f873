/*
 * Bundles a question text, a customer id, a deal id and a platform string for JSON mapping, set
 * either by the four-argument constructor or by the setters.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class QuestionRequest {
  /**
   * The three annotated fields map to the lower camel keys question, customerId and dealId, so the
   * m prefix exists only in the Java names.
   */
  @SerializedName("question")
  private String mQuestion;
  @SerializedName("customerId")
  private int mCustomerID;
  @SerializedName("dealId")
  private int mDealID;

  public String getTransactionPlatForm() {
    return TransactionPlatForm;
  }

  public void setTransactionPlatForm(String transactionPlatForm) {
    TransactionPlatForm = transactionPlatForm;
  }

  /**
   * Unannotated and declared after its accessors; under Gson's default naming its key is
   * TransactionPlatForm with a capital T, unlike the three keys above.
   */
  private String TransactionPlatForm;

  public int getmCustomerID() {
    return mCustomerID;
  }

  public int getmDealID() {
    return mDealID;
  }

  public String getmQuestion() {
    return mQuestion;
  }

  public void setmCustomerID(int mCustomerID) {
    this.mCustomerID = mCustomerID;
  }

  public void setmDealID(int mDealID) {
    this.mDealID = mDealID;
  }

  public void setmQuestion(String mQuestion) {
    this.mQuestion = mQuestion;
  }

  public QuestionRequest(String mQuestion,int mCustomerID, int mDealID,String transactionPlatForm){
    this.mQuestion = mQuestion;
    this.mCustomerID = mCustomerID;
    this.mDealID = mDealID;
    this.TransactionPlatForm = transactionPlatForm;
  }
  /**
   * Leaves both ids at 0 and both Strings null until the setters run.
   */
  public QuestionRequest(){}

  @Override public String toString() {
    return "InsertQuestionRequestBody{" +
        "mQuestion='" + mQuestion + '\'' +
        ", mCustomerID=" + mCustomerID +
        ", mDealID=" + mDealID +
        ", TransactionPlatForm='" + TransactionPlatForm + '\'' +
        '}';
  }
}
