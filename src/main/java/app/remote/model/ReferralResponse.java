/*
 * Holds a referral code and two amounts, all as strings, so any arithmetic on the amounts needs
 * parsing first. The only constructor takes all three values, and setters replace them one at a
 * time.
 */
package app.remote.model;

public class ReferralResponse {

    private String ReferralCode;
    /**
     * ReferrerAmount and ReferralAmount differ by one word; the constructor takes them in the
     * order code, referrer, referral.
     */
    private String ReferrerAmount;
    private String ReferralAmount;

    public ReferralResponse(String referralCode, String referrerAmount, String referralAmount) {
        ReferralCode = referralCode;
        ReferrerAmount = referrerAmount;
        ReferralAmount = referralAmount;
    }


    public String getReferralAmount() {
        return ReferralAmount;
    }

    public String getReferralCode() {
        return ReferralCode;
    }

    public String getReferrerAmount() {
        return ReferrerAmount;
    }

    public void setReferralAmount(String referralAmount) {
        ReferralAmount = referralAmount;
    }

    public void setReferralCode(String referralCode) {
        ReferralCode = referralCode;
    }

    public void setReferrerAmount(String referrerAmount) {
        ReferrerAmount = referrerAmount;
    }

    @Override
    public String toString() {
        // Printed under the label GetReferralCodeModel.
        return "GetReferralCodeModel{" +
                "ReferralCode='" + ReferralCode + '\'' +
                ", ReferrerAmount='" + ReferrerAmount + '\'' +
                ", ReferralAmount='" + ReferralAmount + '\'' +
                '}';
    }
}
