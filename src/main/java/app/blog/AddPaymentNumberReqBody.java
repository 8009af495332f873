/*
 * Carries a payment number, its payment type and a user id as one object, filled by the
 * constructor and changeable through setters.
 */
package app.blog;

public class AddPaymentNumberReqBody {
    /**
     * Fields are declared between the methods rather than together, and the only constructor sets
     * all three, so this code offers no way to build an empty instance.
     */
    private String Number;

    public AddPaymentNumberReqBody(String number, String paymentType, int userId) {
        Number = number;
        PaymentType = paymentType;
        UserId = userId;
    }

    private String PaymentType;

    public String getNumber() {
        return Number;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    private int UserId;

    @Override
    public String toString() {
        return "AddPaymentNumberReqBody{" +
                "Number='" + Number + '\'' +
                ", PaymentType='" + PaymentType + '\'' +
                ", UserId=" + UserId +
                '}';
    }
}
