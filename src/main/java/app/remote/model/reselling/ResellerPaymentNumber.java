/*
 * Carries two payment number strings, one labelled Bkash and one labelled Rocket, set together by
 * the constructor and replaceable one at a time; a null value is kept as is and toString prints it
 * as null.
 */
package app.remote.model.reselling;

public class ResellerPaymentNumber {
    private String BkashNumber;

    private String RocketNumber;

    public ResellerPaymentNumber(String BkashNumber, String RocketNumber) {
        this.BkashNumber = BkashNumber;
        this.RocketNumber = RocketNumber;
    }

    public String getBkashNumber() {
        return BkashNumber;
    }

    public String getRocketNumber() {
        return RocketNumber;
    }

    public void setBkashNumber(String bkashNumber) {
        BkashNumber = bkashNumber;
    }

    public void setRocketNumber(String rocketNumber) {
        RocketNumber = rocketNumber;
    }

    @Override
    public String toString() {
        return "ResellerPaymentNumberModel{" +
                "BkashNumber='" + BkashNumber + '\'' +
                ", RocketNumber='" + RocketNumber + '\'' +
                '}';
    }
}
