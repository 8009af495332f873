/*
 * Carries the cart details sent along with a voucher code for checking, as a Gson-mapped object
 * whose fields serialize under the capitalized keys given in each annotation. Callers can use the
 * six-argument constructor, or start empty and fill the fields through setters. The voucher code
 * is read and written through the couponCode accessors but still serializes as VoucherCode.
 */
package app.checkout.coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCouponRequest {

    /**
     * Left null until set, and Gson's default settings skip null fields when serializing, so an
     * unset list sends no DealIds key.
     */
    @SerializedName("DealIds")
    private List<Integer> dealIds = null;



    @SerializedName("VoucherCode")
    private String voucherCode;



    /**
     * Amount and quantity are plain ints, so an unset value is sent as 0 rather than omitted.
     */
    @SerializedName("TotalPriceAmount")
    private int totalPriceAmount;


    @SerializedName("TotalQuantity")
    private int totalQuantity;

    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("DeliveryDistrict")
    private int deliveryDistrict;

    @SerializedName("EventId")
    private int eventId;

    /**
     * Sets every field except eventId, which stays 0 unless setEventId is called afterwards.
     */
    public CheckCouponRequest(List<Integer> dealIds, String voucherCode, int totalPriceAmount, int totalQuantity, int customerId, int deliveryDistrict) {
        this.dealIds = dealIds;
        this.voucherCode = voucherCode;
        this.totalPriceAmount = totalPriceAmount;
        this.totalQuantity = totalQuantity;
        this.customerId = customerId;
        this.deliveryDistrict = deliveryDistrict;
    }

    public CheckCouponRequest() {
    }

    public String getCouponCode() {
        return voucherCode;
    }

    public int getCustomerId() {
        return customerId;
    }

    public List<Integer> getDealIds() {
        return dealIds;
    }

    public int getDeliveryDistrict() {
        return deliveryDistrict;
    }

    public int getEventId() {
        return eventId;
    }

    public int getTotalPriceAmount() {
        return totalPriceAmount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    /**
     * Writes the voucherCode field, so it pairs with getCouponCode and reaches JSON as
     * VoucherCode.
     */
    public void setCouponCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDealIds(List<Integer> dealIds) {
        this.dealIds = dealIds;
    }

    public void setDeliveryDistrict(int deliveryDistrict) {
        this.deliveryDistrict = deliveryDistrict;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setTotalPriceAmount(int totalPriceAmount) {
        this.totalPriceAmount = totalPriceAmount;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * Omits eventId and labels the voucher code couponCode, so logged output does not match the
     * JSON keys exactly.
     */
    @Override
    public String toString() {
        return "CheckCouponRequest{" +
                "dealIds=" + dealIds +
                ", couponCode='" + voucherCode + '\'' +
                ", totalPriceAmount=" + totalPriceAmount +
                ", totalQuantity=" + totalQuantity +
                ", customerId=" + customerId +
                ", deliveryDistrict=" + deliveryDistrict +
                '}';
    }
}
