/*
 * A plain data holder for a request: nine fields (four ints and five Strings) set through setters
 * or the all-arguments constructor and read back through getters. Nothing is validated, derived or
 * shared, and calls may come in any order.
 */
package app.remote.model;

/**
 * It implements Serializable so instances can go through Java serialization; every field is a
 * primitive int or a String.
 */
public class ADCashTransactionDetailsRequestBody implements java.io.Serializable {

    private int UserId;
    private String UserType;
    private int Index;
    private int Count;
    /**
     * FromDate and ToDate are free-form strings, and nothing here checks their format or that one
     * comes before the other.
     */
    private String FromDate;
    private String ToDate;
    private String TransactionType;
    private String OrderBy;
    private int CouponId;

    /**
     * After this constructor the int fields hold 0 and the String fields hold null until their
     * setters are called.
     */
    public ADCashTransactionDetailsRequestBody () {

    }

    public int getCount() {
        return Count;
    }

    public int getCouponId() {
        return CouponId;
    }

    public String getFromDate() {
        return FromDate;
    }

    public int getIndex() {
        return Index;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public String getToDate() {
        return ToDate;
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

    /**
     * Setters store their arguments unchanged, so zero, negative or null values are accepted as
     * given.
     */
    public void setCount(int count) {
        Count = count;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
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
        return "ADCashTransactionDetailsRequestBody{" +
                "UserId=" + UserId +
                ", UserType='" + UserType + '\'' +
                ", Index=" + Index +
                ", Count=" + Count +
                ", FromDate='" + FromDate + '\'' +
                ", ToDate='" + ToDate + '\'' +
                ", TransactionType='" + TransactionType + '\'' +
                ", OrderBy='" + OrderBy + '\'' +
                ", CouponId=" + CouponId +
                '}';
    }

    /**
     * Parameters follow the field declaration order. userId, index, count and couponId are all
     * ints, so passing them in the wrong order still compiles.
     */
    public ADCashTransactionDetailsRequestBody(int userId, String userType, int index, int count, String fromDate, String toDate, String transactionType, String orderBy, int couponId) {
        UserId = userId;
        UserType = userType;
        Index = index;
        Count = count;
        FromDate = fromDate;
        ToDate = toDate;
        TransactionType = transactionType;
        OrderBy = orderBy;
        CouponId = couponId;
    }


}
