/*
 * Pairs a payment type with a number, both as strings set by the constructor and replaceable by
 * setters; neither value is checked for format, and toString prints them under the label
 * AddPaymentNumberDataModel.
 */
package app.remote.model.reselling;

public class AddPaymentNumberData {
    private String PaymentType;

    private String Number;

    public AddPaymentNumberData(String paymentType, String number) {
        PaymentType = paymentType;
        Number = number;
    }

    public String getNumber() {
        return Number;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    @Override
    public String toString() {
        return "AddPaymentNumberDataModel{" +
                "PaymentType='" + PaymentType + '\'' +
                ", Number='" + Number + '\'' +
                '}';
    }
}
