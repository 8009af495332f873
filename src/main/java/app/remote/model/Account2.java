/*
 * Plain holder for a customer's id, name, email and mobile number, read and written only through
 * getters and setters. No constructor is declared, so a new instance starts with CustomerId 0 and
 * all three strings null.
 */
package app.remote.model;

public class Account2 {
    private int CustomerId;
    private String CName;
    private String CEmail;
    private String CMobile;

    public String getCEmail() {
        return CEmail;
    }

    public String getCMobile() {
        return CMobile;
    }

    public String getCName() {
        return CName;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCEmail(String CEmail) {
        this.CEmail = CEmail;
    }

    public void setCMobile(String CMobile) {
        this.CMobile = CMobile;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    @Override
    public String toString() {
        // Printed under the label AccountRecoveryList rather than the class name, so search log
        // output for that label.
        return "AccountRecoveryList{" +
                "CustomerId=" + CustomerId +
                ", CName='" + CName + '\'' +
                ", CEmail='" + CEmail + '\'' +
                ", CMobile='" + CMobile + '\'' +
                '}';
    }
}
