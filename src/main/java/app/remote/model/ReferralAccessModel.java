/*
 * Mutable record of an id, a name, an email, a mobile number, a referrer's mobile number and an
 * integer referrer status. One constructor fills all six fields, and each can then be read or
 * changed on its own.
 */
package app.remote.model;

/**
 * Declares no no-argument constructor, so code that calls new must supply all six values at once.
 */
public class ReferralAccessModel {
    private int Id;
    private String Name;
    private String Email;
    /**
     * Mobile numbers are Strings, so leading zeros and a plus sign are kept exactly as written.
     */
    private String Mobile;
    private String ReferrerMobile;
    /**
     * Stored as a bare int; this class gives no meaning to any particular value.
     */
    private int ReferrerStatus;

    public ReferralAccessModel(int id, String name, String email, String mobile, String referrerMobile, int referrerStatus) {
        Id = id;
        Name = name;
        Email = email;
        Mobile = mobile;
        ReferrerMobile = referrerMobile;
        ReferrerStatus = referrerStatus;
    }

    public String getEmail() {
        return Email;
    }

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getReferrerMobile() {
        return ReferrerMobile;
    }

    public int getReferrerStatus() {
        return ReferrerStatus;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setReferrerMobile(String referrerMobile) {
        ReferrerMobile = referrerMobile;
    }

    public void setReferrerStatus(int referrerStatus) {
        ReferrerStatus = referrerStatus;
    }

    @Override
    public String toString() {
        // ReferralResult's toString calls this and nests the output inside its own.
        return "ReferralAccessModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Email='" + Email + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", ReferrerMobile='" + ReferrerMobile + '\'' +
                ", ReferrerStatus=" + ReferrerStatus +
                '}';
    }
}
