/*
 * One partner offer as read from JSON: identity fields, a logo, whole-number prices, a delivery
 * charge and a breakdown list of BreakdownModel items, each with its own prices and questions. The
 * isExpended flag has no @SerializedName, starts false and is changed through setExpended. The
 * similar classes here leave such flags out of toString, but this one also prints isExpended.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerModel {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("logo")
    private String logo;
    /**
     * These ints come from the server and are not cross-checked here. Nothing ensures that
     * discountedPrice plus discount equals originalPrice, so display code should not assume it.
     */
    @SerializedName("original_price")
    private int originalPrice;
    @SerializedName("discounted_price")
    private int discountedPrice;
    @SerializedName("discount")
    private int discount;
    /**
     * Defaults to 0 when the JSON omits delivery_charge, which cannot be told apart from a charge
     * of zero.
     */
    @SerializedName("delivery_charge")
    private int deliveryCharge;
    /**
     * Null when the JSON lacks breakdown, so callers must check it before iterating.
     */
    @SerializedName("breakdown")
    private List<BreakdownModel> breakdown = null;
    /**
     * Its accessors are isExpended and setExpended, so code looking for an isExpanded accessor on
     * this class will not find one.
     */
    private boolean isExpended;

    public String getAddress() {
        return address;
    }

    public List<BreakdownModel> getBreakdown() {
        return breakdown;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public int getDiscount() {
        return discount;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public boolean isExpended() {
        return isExpended;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBreakdown(List<BreakdownModel> breakdown) {
        this.breakdown = breakdown;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setExpended(boolean expended) {
        isExpended = expended;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    @Override
    public String toString() {
        return "PartnerModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", logo='" + logo + '\'' +
                ", originalPrice=" + originalPrice +
                ", discountedPrice=" + discountedPrice +
                ", discount=" + discount +
                ", deliveryCharge=" + deliveryCharge +
                ", breakdown=" + breakdown +
                ", isExpended=" + isExpended +
                '}';
    }
}
