/*
 * Carries a point transaction request: string fields for the transaction, user, platform and
 * source type plus a comment, and int fields for the amount, user, source, admin and expiry days.
 */
package app.remote.model;

public class PointCreditRequest {

    /**
     * The order is five Strings then five ints, so neighbours of the same type can be swapped
     * without a compile error.
     */
    public PointCreditRequest(String transactionType, String userType, String transactionPlatForm, String sourceType, String comment, int transactionPointAmount, int userId, int transactionSourceId, int adminId, int expiryDateDayWise) {
        TransactionType = transactionType;
        UserType = userType;
        TransactionPlatForm = transactionPlatForm;
        SourceType = sourceType;
        Comment = comment;
        TransactionPointAmount = transactionPointAmount;
        UserId = userId;
        TransactionSourceId = transactionSourceId;
        AdminId = adminId;
        ExpiryDateDayWise = expiryDateDayWise;
    }

    public String TransactionType;
    public String UserType;
    public String TransactionPlatForm;
    public String SourceType;
    public String Comment;
    public int TransactionPointAmount;
    public int UserId;
    public int TransactionSourceId;
    public int AdminId;
    public int ExpiryDateDayWise;

}
