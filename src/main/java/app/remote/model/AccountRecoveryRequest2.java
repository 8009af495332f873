/*
 * Holds a mobile-or-email string and an integer type, supplied together through the public
 * constructor; getters and setters read or replace each value and toString prints both.
 */
package app.remote.model;

public class AccountRecoveryRequest2 {

    private String MobileOrEmail;
    private int Type;

    public String getMobileOrEmail() {
        return MobileOrEmail;
    }

    public int getType() {
        return Type;
    }

    public void setMobileOrEmail(String MobileOrEmail) {
        this.MobileOrEmail = MobileOrEmail;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    @Override
    public String toString() {
        return "AccountRecoveryListReqBody{" +
                "MobileOrEmail='" + MobileOrEmail + '\'' +
                ", Type='" + Type + '\'' +
                '}';
    }

    /**
     * Being private, this constructor forces outside callers to pass both values when creating an
     * instance.
     */
    private AccountRecoveryRequest2() {
    }

    public AccountRecoveryRequest2(String mobileOrEmail, int type) {
        MobileOrEmail = mobileOrEmail;
        Type = type;
    }

}
