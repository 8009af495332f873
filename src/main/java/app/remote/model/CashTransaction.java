/*
 * Holds one cash transaction record as plain mutable fields: user and source identifiers,
 * platform, amount, a total amount, and time and date as separate strings. Values are set either
 * all at once through the eleven-argument constructor or one by one through setters after the
 * empty constructor, and are read back through matching getters. Nothing is validated, parsed or
 * derived, so callers decide what every value means and how it is formatted.
 */
package app.remote.model;

public class CashTransaction {

	private String TransactionId;
	/**
	 * Amounts are whole ints with no range or sign check, and whatever a setter or the constructor
	 * receives is stored as is.
	 */
	private int TransactionAmount;
	private String TransactionType;
	private int UserId;
	private String UserType;
	private String TransactionPlatForm;
	private int TransactionSourceId;
	private String SourceType;

	/**
	 * Time and date are kept as two independent strings, so combining or comparing them is left to
	 * the caller.
	 */
	private String TransactionTime;
	private String TransactionDate;
	private int TotalAmount;

	/**
	 * Leaves every int field at 0 and every String field at null until its setter is called.
	 */
	public CashTransaction() {
	}

	public String getSourceType() {
		return SourceType;
	}

	public int getTotalAmount() {
		return TotalAmount;
	}

	public int getTransactionAmount() {
		return TransactionAmount;
	}

	public String getTransactionDate() {
		return TransactionDate;
	}

	public String getTransactionId() {
		return TransactionId;
	}

	public String getTransactionPlatForm() {
		return TransactionPlatForm;
	}

	public int getTransactionSourceId() {
		return TransactionSourceId;
	}

	public String getTransactionTime() {
		return TransactionTime;
	}

	public String getTransactionType() {
		return TransactionType;
	}

	public int getUserId() {
		return UserId;
	}

	public String getUserType() {
		return UserType;
	}


	public void setSourceType(String sourceType) {
		SourceType = sourceType;
	}

	public void setTotalAmount(int totalAmount) {
		TotalAmount = totalAmount;
	}

	public void setTransactionAmount(int transactionAmount) {
		TransactionAmount = transactionAmount;
	}

	public void setTransactionDate(String transactionDate) {
		TransactionDate = transactionDate;
	}

	public void setTransactionId(String transactionId) {
		TransactionId = transactionId;
	}

	public void setTransactionPlatForm(String transactionPlatForm) {
		TransactionPlatForm = transactionPlatForm;
	}

	public void setTransactionSourceId(int transactionSourceId) {
		TransactionSourceId = transactionSourceId;
	}

	public void setTransactionTime(String transactionTime) {
		TransactionTime = transactionTime;
	}

	public void setTransactionType(String transactionType) {
		TransactionType = transactionType;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public void setUserType(String userType) {
		UserType = userType;
	}

	@Override
	public String toString() {
		// Lists all eleven fields in declaration order under a fixed label; String fields are
		// wrapped in single quotes except TransactionId, which is printed bare.
		return "ADCashTransactionDetailsModel{" +
				"TransactionId=" + TransactionId +
				", TransactionAmount=" + TransactionAmount +
				", TransactionType='" + TransactionType + '\'' +
				", UserId=" + UserId +
				", UserType='" + UserType + '\'' +
				", TransactionPlatForm='" + TransactionPlatForm + '\'' +
				", TransactionSourceId=" + TransactionSourceId +
				", SourceType='" + SourceType + '\'' +
				", TransactionTime='" + TransactionTime + '\'' +
				", TransactionDate='" + TransactionDate + '\'' +
				", TotalAmount=" + TotalAmount +
				'}';
	}

	/**
	 * Arguments follow field declaration order, and several neighbouring parameters share a type
	 * (transactionAmount and userId are both int, transactionTime and transactionDate are both
	 * String), so a swapped pair still compiles and is stored without complaint.
	 */
	public CashTransaction(String transactionId, int transactionAmount, String transactionType,
	                       int userId, String userType, String transactionPlatForm, int transactionSourceId,
						   String sourceType, String transactionTime, String transactionDate, int totalAmount) {
		TransactionId = transactionId;
		TransactionAmount = transactionAmount;
		TransactionType = transactionType;
		UserId = userId;
		UserType = userType;
		TransactionPlatForm = transactionPlatForm;
		TransactionSourceId = transactionSourceId;


		SourceType = sourceType;

		TransactionTime = transactionTime;
		TransactionDate = transactionDate;
		TotalAmount = totalAmount;

	}

}
