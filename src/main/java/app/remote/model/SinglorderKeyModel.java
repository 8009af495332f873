/*
 * Holds the keys of a single order. Five fields are mapped by Gson to PascalCase JSON names, and
 * three are left unannotated, so Gson would use their Java field names (TotalPoint, OrderMessage,
 * CustomerRanking) as keys. The three constructors fill successively smaller subsets of fields.
 * Whatever a constructor skips keeps its default, 0 for ints and null for Strings, until a setter
 * changes it.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class SinglorderKeyModel
{
    @SerializedName("CouponId")
    private int CouponId;
    @SerializedName("PaymentId")
    private int PaymentId;
    /**
     * Every constructor overwrites this "" default, so passing null leaves the field null. Gson
     * also skips the initializer when it builds an instance of a class without a no-arg
     * constructor, so a missing "CouponCode" key yields null.
     */
    @SerializedName("CouponCode")
    private String CouponCode = "";
    /**
     * The Java name ends in "ID" but the JSON key is "ShopCartId"; the annotation, not the field
     * name, decides the key.
     */
    @SerializedName("ShopCartId")
    private int ShopCartID;
    @SerializedName("CurrentTime")
    private String CurrentTime;
    private int TotalPoint;
    private String OrderMessage;

    /**
     * No constructor sets this, so it stays 0 unless setCustomerRanking is called.
     */
    private int CustomerRanking;


    public SinglorderKeyModel(int couponId , int paymentId , String couponCode , int shopCartID , String currentTime , int totalPoint , String orderMessage)
    {
        CouponId = couponId;
        PaymentId = paymentId;
        CouponCode = couponCode;
        ShopCartID = shopCartID;
        CurrentTime = currentTime;
        TotalPoint = totalPoint;
        OrderMessage = orderMessage;
    }

    /**
     * Leaves PaymentId at 0 and OrderMessage null; with default Gson settings the 0 is still
     * written while the null message is omitted.
     */
    public SinglorderKeyModel(int couponId ,  String couponCode , int shopCartID , String currentTime , int totalPoint )
    {
        CouponId = couponId;
        CouponCode = couponCode;
        ShopCartID = shopCartID;
        CurrentTime = currentTime;
        TotalPoint = totalPoint;
    }


    /**
     * Example: new SinglorderKeyModel(5, "ABC") leaves PaymentId, ShopCartID and TotalPoint at 0
     * and leaves CurrentTime and OrderMessage null.
     */
    public SinglorderKeyModel(int couponId , String couponCode)
    {
        CouponId = couponId;
        CouponCode = couponCode;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public int getCouponId() {
        return CouponId;
    }

    public String getCurrentTime() {
        return CurrentTime;
    }

    public int getCustomerRanking() {
        return CustomerRanking;
    }

    public String getOrderMessage() {
        return OrderMessage;
    }

    public int getPaymentId() {
        return PaymentId;
    }

    public int getShopCartID() {
        return ShopCartID;
    }

    public int getTotalPoint() {
        return TotalPoint;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public void setCouponId(int couponId) {
        CouponId = couponId;
    }

    public void setCurrentTime(String currentTime) {
        CurrentTime = currentTime;
    }

    public void setCustomerRanking(int customerRanking) {
        CustomerRanking = customerRanking;
    }

    public void setOrderMessage(String orderMessage) {
        OrderMessage = orderMessage;
    }

    public void setPaymentId(int paymentId) {
        PaymentId = paymentId;
    }

    public void setShopCartID(int shopCartID) {
        ShopCartID = shopCartID;
    }

    public void setTotalPoint(int totalPoint) {
        TotalPoint = totalPoint;
    }

    @Override
    public String toString() {
        return "SinglorderKeyModel{" +
                "CouponId=" + CouponId +
                ", PaymentId=" + PaymentId +
                ", CouponCode='" + CouponCode + '\'' +
                ", ShopCartID=" + ShopCartID +
                ", CurrentTime='" + CurrentTime + '\'' +
                ", TotalPoint=" + TotalPoint +
                ", OrderMessage='" + OrderMessage + '\'' +
                ", CustomerRanking=" + CustomerRanking +
                '}';
    }
}
