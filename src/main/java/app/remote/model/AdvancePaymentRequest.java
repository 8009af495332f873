/*
 * Carries the nine values of one advance payment request: amount, type, user, platform, source,
 * comment and an active flag. It is a plain mutable holder with no validation, so any int amount,
 * zero or negative included, and any null String are stored as given. toString wraps each String
 * field in single quotes, so a null String prints as 'null' inside the quotes.
 */
package app.remote.model;

public class AdvancePaymentRequest {
    /**
     * Whole-number amount: an int holds no fractional part, so any sub-unit value must be dealt
     * with before it reaches this field.
     */
    private int TransactionAmount;
    private String TransactionType;
    private int UserId;
    private String UserType;
    private String TransactionPlatForm;
    private int TransactionSourceId;
    private String SourceType;
    private String Comment;
    /**
     * Active state is kept as an int, not a boolean, so any number is accepted. Neither the
     * constructor nor the setter checks its range.
     */
    private int IsActive;

    /**
     * Arguments follow the field order one for one. Several neighbouring parameters share a type,
     * such as the Strings for platform, source type and comment, so swapping two of them still
     * compiles.
     */
    public AdvancePaymentRequest(int transactionAmount, String transactionType, int userId, String userType, String transactionPlatForm, int transactionSourceId, String sourceType, String comment, int isActive) {
        TransactionAmount = transactionAmount;
        TransactionType = transactionType;
        UserId = userId;
        UserType = userType;
        TransactionPlatForm = transactionPlatForm;
        TransactionSourceId = transactionSourceId;
        SourceType = sourceType;
        Comment = comment;
        IsActive = isActive;
    }

    public String getComment() {
        return Comment;
    }

    public int getIsActive() {
        return IsActive;
    }

    public String getSourceType() {
        return SourceType;
    }

    public int getTransactionAmount() {
        return TransactionAmount;
    }

    public String getTransactionPlatForm() {
        return TransactionPlatForm;
    }

    public int getTransactionSourceId() {
        return TransactionSourceId;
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

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public void setTransactionAmount(int transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public void setTransactionPlatForm(String transactionPlatForm) {
        TransactionPlatForm = transactionPlatForm;
    }

    public void setTransactionSourceId(int transactionSourceId) {
        TransactionSourceId = transactionSourceId;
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
        return "InsertAdvancePaymentDetailsModelRequestBody{" +
                "TransactionAmount=" + TransactionAmount +
                ", TransactionType='" + TransactionType + '\'' +
                ", UserId=" + UserId +
                ", UserType='" + UserType + '\'' +
                ", TransactionPlatForm='" + TransactionPlatForm + '\'' +
                ", TransactionSourceId=" + TransactionSourceId +
                ", SourceType='" + SourceType + '\'' +
                ", Comment='" + Comment + '\'' +
                ", IsActive=" + IsActive +
                '}';
    }
}
