/*
 * Describes one payment option by integer id, name and image URL string. It can be built with the
 * no-argument constructor and then filled by setters, or with the three-argument constructor that
 * sets all three fields.
 */
package payment.model;

public class PaymentType {

    private int     paymentTypeID;
    private String  paymentTypeName;
    private String  imgUrl;

    /**
     * Leaves paymentTypeID at 0 and both strings null until the setters run, so toString right
     * after this prints paymentTypeID=0 and paymentTypeName='null'.
     */
    public PaymentType() {
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPaymentTypeID() {
        return paymentTypeID;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPaymentTypeID(int paymentTypeID) {
        this.paymentTypeID = paymentTypeID;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    @Override
    public String toString() {
        return "PaymentTypeModel{" +
                "paymentTypeID=" + paymentTypeID +
                ", paymentTypeName='" + paymentTypeName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }


    /**
     * Sets all three fields in one call without checking any value.
     */
    public PaymentType(int paymentTypeID, String paymentTypeName, String imgUrl) {
        this.paymentTypeID = paymentTypeID;
        this.paymentTypeName = paymentTypeName;
        this.imgUrl = imgUrl;
    }
}
