/*
 * Holds a customer id, an int type code and a text value named for a mobile number or email.
 */
package app.remote.model;

public class AccountRecoveryRequest {
    /**
     * CustomerId has no getter or setter; only the constructor sets it, and only toString reads
     * it.
     */
    private int CustomerId;

    public AccountRecoveryRequest(int customerId, int type, String mobileOrEmail) {
        CustomerId = customerId;
        Type = type;
        MobileOrEmail = mobileOrEmail;
    }

    private int Type;
    private String MobileOrEmail;

    public String getMobileOrEmail() {
        return MobileOrEmail;
    }

    public int getType() {
        return Type;
    }

    public void setMobileOrEmail(String mobileOrEmail) {
        MobileOrEmail = mobileOrEmail;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public String toString() {
        return "RetrievePasswordReqBody{" +
                "CustomerId=" + CustomerId +
                ", Type=" + Type +
                ", MobileOrEmail='" + MobileOrEmail + '\'' +
                '}';
    }

    /**
     * Being private, this constructor forces other classes to use the three-argument one; only
     * reflection, as Gson uses, can call it.
     */
    private AccountRecoveryRequest() {
    }
}
