/*
 * Describes one point transaction and is the element type of PointTransactionResponse's list. It
 * holds the type, platform and source as strings, the date, time and expiry as strings, a String
 * id, and int values for the point amount, user id, source id and running total. Without
 * @SerializedName, a field-name-based serializer such as default Gson reads and writes the keys
 * exactly as the fields are spelled. Dates and times are kept as raw strings; nothing here parses
 * or validates them.
 */
package app.remote.model;

public class PointTransaction {
    private String TransactionType;
    private String TransactionPlatForm;
    private String SourceType;
    private String TransactionTime;
    private String TransactionDate;
    private String UserType;
    private String ExpiryDateDayWise;
    private String TransactionId;
    /**
     * The four int fields are public, unlike the String fields, so they can be read or assigned
     * directly without going through the setters.
     */
    public int TransactionPointAmount;
    public int UserId;
    public int TransactionSourceId;
    public int TotalPoints;

    /**
     * Leaves every String null and every int 0; a field missing from the decoded JSON keeps that
     * value.
     */
    public PointTransaction() {
    }

    /**
     * Returns the expiry value exactly as received; nothing here checks its format.
     */
    public String getExpiryDateDayWise() {
        return ExpiryDateDayWise;
    }

    public String getSourceType() {
        return SourceType;
    }

    /**
     * TotalPoints is returned as stored; it is not recomputed from TransactionPointAmount.
     */
    public int getTotalPoints() {
        return TotalPoints;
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

    public int getTransactionPointAmount() {
        return TransactionPointAmount;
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

    public void setExpiryDateDayWise(String expiryDateDayWise) {
        ExpiryDateDayWise = expiryDateDayWise;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public void setTotalPoints(int totalPoints) {
        TotalPoints = totalPoints;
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

    public void setTransactionPointAmount(int transactionPointAmount) {
        TransactionPointAmount = transactionPointAmount;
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

    /**
     * TransactionId is a String but, unlike the other strings, is printed without surrounding
     * quotes; the printed label does not match the class name.
     */
    @Override
    public String toString() {
        return "ADPointTransactionDetails{" +
                "TransactionType='" + TransactionType + '\'' +
                ", TransactionPlatForm='" + TransactionPlatForm + '\'' +
                ", SourceType='" + SourceType + '\'' +
                ", TransactionTime='" + TransactionTime + '\'' +
                ", TransactionDate='" + TransactionDate + '\'' +
                ", UserType='" + UserType + '\'' +
                ", ExpiryDateDayWise='" + ExpiryDateDayWise + '\'' +
                ", TransactionId=" + TransactionId +
                ", TransactionPointAmount=" + TransactionPointAmount +
                ", UserId=" + UserId +
                ", TransactionSourceId=" + TransactionSourceId +
                ", TotalPoints=" + TotalPoints +
                '}';
    }

    /**
     * Takes eight Strings followed by four ints, in field declaration order; swapping two of the
     * same type, such as transactionDate and transactionTime, compiles and stores the wrong value.
     */
    public PointTransaction(String transactionType, String transactionPlatForm, String sourceType, String transactionTime, String transactionDate, String userType, String expiryDateDayWise, String transactionId, int transactionPointAmount, int userId, int transactionSourceId, int totalPoints) {
        TransactionType = transactionType;
        TransactionPlatForm = transactionPlatForm;
        SourceType = sourceType;
        TransactionTime = transactionTime;
        TransactionDate = transactionDate;
        UserType = userType;
        ExpiryDateDayWise = expiryDateDayWise;
        TransactionId = transactionId;
        TransactionPointAmount = transactionPointAmount;
        UserId = userId;
        TransactionSourceId = transactionSourceId;
        TotalPoints = totalPoints;
    }
}
