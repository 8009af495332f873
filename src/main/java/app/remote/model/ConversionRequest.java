/*
 * Holds the values of one request that pairs a point amount with a cash amount: the user and user
 * type, the point amount and point total, the cash amount, the transaction's source id, source
 * type and platform, an admin id and a free-text comment. It has no @SerializedName annotations,
 * so a serializer that keys on field names, as Gson does by default, uses the capitalized names
 * exactly as declared, and renaming a field changes the wire key. Because the only constructor
 * takes all ten values, every instance is built with each field supplied.
 */
package app.remote.model;

public class ConversionRequest {

    private int TransactionPointAmount;
    private int UserId;
    private String UserType;

    private String TransactionPlatForm;
    private int TransactionSourceId;

    private String SourceType;
    private int TotalPoints;
    private String Comment;
    private int AdminId;
    /**
     * CashAmount and the point fields are plain int, so amounts are whole units, and nothing here
     * checks their sign or range.
     */
    private int CashAmount;


    public int getAdminId() {
        return AdminId;
    }

    public int getCashAmount() {
        return CashAmount;
    }

    public String getComment() {
        return Comment;
    }

    public String getSourceType() {
        return SourceType;
    }

    public int getTotalPoints() {
        return TotalPoints;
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

    public int getUserId() {
        return UserId;
    }

    public String getUserType() {
        return UserType;
    }

    public void setAdminId(int adminId) {
        AdminId = adminId;
    }

    public void setCashAmount(int cashAmount) {
        CashAmount = cashAmount;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public void setTotalPoints(int totalPoints) {
        TotalPoints = totalPoints;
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

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    /**
     * Arguments follow the field declaration order; several are int and several are String, so
     * swapping two of the same type, such as userId and adminId, compiles and stores the wrong
     * values.
     */
    public ConversionRequest(int transactionPointAmount, int userId, String userType, String transactionPlatForm, int transactionSourceId, String sourceType, int totalPoints, String comment, int adminId, int cashAmount) {
        TransactionPointAmount = transactionPointAmount;
        UserId = userId;
        UserType = userType;
        TransactionPlatForm = transactionPlatForm;
        TransactionSourceId = transactionSourceId;
        SourceType = sourceType;
        TotalPoints = totalPoints;
        Comment = comment;
        AdminId = adminId;
        CashAmount = cashAmount;
    }

    /**
     * The printed label differs from the class name, so search logs for that label. String fields
     * are quoted and ints are not, and a null String prints as null.
     */
    @Override
    public String toString() {
        return "ConvertPointToMoneyRequestBody{" +
                "TransactionPointAmount=" + TransactionPointAmount +
                ", UserId=" + UserId +
                ", UserType='" + UserType + '\'' +
                ", TransactionPlatForm='" + TransactionPlatForm + '\'' +
                ", TransactionSourceId=" + TransactionSourceId +
                ", SourceType='" + SourceType + '\'' +
                ", TotalPoints=" + TotalPoints +
                ", Comment='" + Comment + '\'' +
                ", AdminId=" + AdminId +
                ", CashAmount=" + CashAmount +
                '}';
    }
}
