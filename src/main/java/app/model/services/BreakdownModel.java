/*
 * One priced line item. Gson maps the JSON keys in each @SerializedName onto these fields,
 * including the nested option ids and the ServiceQuestionModel questions. Prices, discount and
 * quantity are whole ints, and any key missing from the JSON leaves its int at 0 and its list or
 * string at null. toString prints every field and nests each question's own toString, which suits
 * logging a full item.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BreakdownModel {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Starts null and stays null when the JSON omits the key, so callers iterating it must check
     * for null first.
     */
    @SerializedName("option")
    private List<Integer> option = null;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("unit")
    private String unit;
    /**
     * The JSON's snake_case keys map here to camelCase fields. The class never derives one price
     * from another, so discountedPrice and discount are whatever the server sent.
     */
    @SerializedName("original_price")
    private int originalPrice;
    @SerializedName("discounted_price")
    private int discountedPrice;
    @SerializedName("discount")
    private int discount;
    @SerializedName("questions")
    private List<ServiceQuestionModel> questions = null;

    public int getDiscount() {
        return discount;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getOption() {
        return option;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<ServiceQuestionModel> getQuestions() {
        return questions;
    }

    public String getUnit() {
        return unit;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption(List<Integer> option) {
        this.option = option;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setQuestions(List<ServiceQuestionModel> questions) {
        this.questions = questions;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "BreakdownModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", option=" + option +
                ", quantity=" + quantity +
                ", unit=" + unit +
                ", originalPrice=" + originalPrice +
                ", discountedPrice=" + discountedPrice +
                ", discount=" + discount +
                ", questions=" + questions +
                '}';
    }
}
