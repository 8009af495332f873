/*
 * Builds a transaction record tied to a referral: an int amount and its type, the user and user
 * type, the platform, a source id and type, a comment, an admin id, an active flag, the inserting
 * id and the referrer's mobile number. Without @SerializedName, Gson's default naming sends each
 * field under its own capitalised name, such as "TransactionAmount". Only one constructor exists,
 * so all twelve values must be supplied when building it; the setters can change them afterwards.
 */
package app.remote.model;

public class ReferralRequest {


    /**
     * Arguments follow the field declarations below in order, from transactionAmount to
     * referrerMobile. Several arguments share the int or String type, so a swapped pair still
     * compiles and sends values under the wrong keys. Nothing is checked, so zero amounts or null
     * strings pass through.
     */
    public ReferralRequest(int transactionAmount, String transactionType, int userId, String userType, String transactionPlatForm, int transactionSourceId, String sourceType, String comment, int adminId, int isActive, int insertedBy, String referrerMobile) {
        TransactionAmount = transactionAmount;
        TransactionType = transactionType;
        UserId = userId;
        UserType = userType;
        TransactionPlatForm = transactionPlatForm;
        TransactionSourceId = transactionSourceId;
        SourceType = sourceType;
        Comment = comment;
        AdminId = adminId;
        IsActive = isActive;
        InsertedBy = insertedBy;
        ReferrerMobile = referrerMobile;
    }


    /**
     * The amount is an int, so it holds whole numbers only; a value such as 12.5 cannot be
     * represented here.
     */
    private int TransactionAmount;

    private String TransactionType;

    private int UserId;

    private String UserType;

    private String TransactionPlatForm;

    private int TransactionSourceId;

    private String SourceType;

    private String Comment;

    private int AdminId;

    /**
     * IsActive is an int rather than a boolean, so callers pass and read it as a number.
     */
    private int IsActive;

    private int InsertedBy;

    private String ReferrerMobile;

    public int getAdminId() {
        return AdminId;
    }

    public String getComment() {
        return Comment;
    }

    public int getInsertedBy() {
        return InsertedBy;
    }

    public int getIsActive() {
        return IsActive;
    }

    public String getReferrerMobile() {
        return ReferrerMobile;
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

    public void setAdminId(int adminId) {
        AdminId = adminId;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setInsertedBy(int insertedBy) {
        InsertedBy = insertedBy;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setReferrerMobile(String referrerMobile) {
        ReferrerMobile = referrerMobile;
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

    /**
     * Lists all twelve fields in declaration order. String values appear in single quotes, and a
     * null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "ReferralADCashTransactionRequestBody{" +
                "TransactionAmount=" + TransactionAmount +
                ", TransactionType='" + TransactionType + '\'' +
                ", UserId=" + UserId +
                ", UserType='" + UserType + '\'' +
                ", TransactionPlatForm='" + TransactionPlatForm + '\'' +
                ", TransactionSourceId=" + TransactionSourceId +
                ", SourceType='" + SourceType + '\'' +
                ", Comment='" + Comment + '\'' +
                ", AdminId=" + AdminId +
                ", IsActive=" + IsActive +
                ", InsertedBy=" + InsertedBy +
                ", ReferrerMobile='" + ReferrerMobile + '\'' +
                '}';
    }
}
