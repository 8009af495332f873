/*
 * Represents one recharge row inside HistoryResponse's Data list: mobile number, invoice, amount,
 * transaction id, source, operator, status, date and a count. No field carries an annotation, so a
 * mapper that goes by field names needs JSON keys spelled exactly as declared, capitals included.
 * Each getter and setter reads or writes a single field.
 */
package app.remote.model;

public class RechargeHistoryItem {
  private String CustomerMobile;
  private String InvoiceNo;
  /**
   * A whole number; a source value with a fractional part does not fit this int.
   */
  private int Amount;
  private String TransactionId;
  private String RechargeFrom;
  private String Operator;
  /**
   * Status and date stay free text, and nothing here checks their values or format.
   */
  private String RechargeStatus;
  private String RechargeDate;
  /**
   * A count repeated on every row, separate from HistoryResponse's own TotalCount; nothing links
   * the two.
   */
  private int TotalCount;

  public int getAmount() {
    return Amount;
  }

  public String getCustomerMobile() {
    return CustomerMobile;
  }

  public String getInvoiceNo() {
    return InvoiceNo;
  }

  public String getOperator() {
    return Operator;
  }

  public String getRechargeDate() {
    return RechargeDate;
  }

  public String getRechargeFrom() {
    return RechargeFrom;
  }

  public String getRechargeStatus() {
    return RechargeStatus;
  }

  public int getTotalCount() {
    return TotalCount;
  }

  public String getTransactionId() {
    return TransactionId;
  }

  public void setAmount(int amount) {
    Amount = amount;
  }

  public void setCustomerMobile(String customerMobile) {
    CustomerMobile = customerMobile;
  }

  public void setInvoiceNo(String invoiceNo) {
    InvoiceNo = invoiceNo;
  }

  public void setOperator(String operator) {
    Operator = operator;
  }

  public void setRechargeDate(String rechargeDate) {
    RechargeDate = rechargeDate;
  }

  public void setRechargeFrom(String rechargeFrom) {
    RechargeFrom = rechargeFrom;
  }

  public void setRechargeStatus(String rechargeStatus) {
    RechargeStatus = rechargeStatus;
  }

  public void setTotalCount(int totalCount) {
    TotalCount = totalCount;
  }

  public void setTransactionId(String transactionId) {
    TransactionId = transactionId;
  }

  @Override public String toString() {
    // Prints under the label BalanceRechargeHistoryList, quoting String fields and leaving Amount
    // and TotalCount unquoted.
    return "BalanceRechargeHistoryList{"
        + "CustomerMobile='"
        + CustomerMobile
        + '\''
        + ", InvoiceNo='"
        + InvoiceNo
        + '\''
        + ", Amount="
        + Amount
        + ", TransactionId='"
        + TransactionId
        + '\''
        + ", RechargeFrom='"
        + RechargeFrom
        + '\''
        + ", Operator='"
        + Operator
        + '\''
        + ", RechargeStatus='"
        + RechargeStatus
        + '\''
        + ", RechargeDate='"
        + RechargeDate
        + '\''
        + ", TotalCount="
        + TotalCount
        + '}';
  }
}
