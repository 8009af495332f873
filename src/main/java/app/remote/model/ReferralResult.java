/*
 * Result object that combines two boolean flags, a message string, a ReferralAccessModel and an
 * integer amount. All five are set together by one constructor and can each be changed afterwards.
 */
package app.remote.model;

public class ReferralResult {
    private boolean IsAlreadyReferred;
    private String Message;
    /**
     * Nothing here links this flag to the ReferralAccessModel field, so a true flag with a null
     * object, or the reverse, is stored as given; callers reading the object should check it for
     * null.
     */
    private boolean IsReferralAccessModelAvailable;
    /**
     * The field has the same name as its type, so the signatures below spell the type as
     * app.remote.model.ReferralAccessModel, which is the same class.
     */
    private ReferralAccessModel ReferralAccessModel;
    private int ReferralAmount;

    public ReferralResult(boolean isAlreadyReferred, String message, boolean isReferralAccessModelAvailable, app.remote.model.ReferralAccessModel referralAccessModel, int referralAmount) {
        IsAlreadyReferred = isAlreadyReferred;
        Message = message;
        IsReferralAccessModelAvailable = isReferralAccessModelAvailable;
        ReferralAccessModel = referralAccessModel;
        ReferralAmount = referralAmount;
    }

    /**
     * The boolean getters use the is prefix and drop the Is from the field name, so
     * isAlreadyReferred reads IsAlreadyReferred.
     */
    public boolean isAlreadyReferred() {
        return IsAlreadyReferred;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isReferralAccessModelAvailable() {
        return IsReferralAccessModelAvailable;
    }

    public app.remote.model.ReferralAccessModel getReferralAccessModel() {
        return ReferralAccessModel;
    }

    public int getReferralAmount() {
        return ReferralAmount;
    }

    public void setAlreadyReferred(boolean alreadyReferred) {
        IsAlreadyReferred = alreadyReferred;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setReferralAccessModelAvailable(boolean referralAccessModelAvailable) {
        IsReferralAccessModelAvailable = referralAccessModelAvailable;
    }

    public void setReferralAccessModel(app.remote.model.ReferralAccessModel referralAccessModel) {
        ReferralAccessModel = referralAccessModel;
    }

    public void setReferralAmount(int referralAmount) {
        ReferralAmount = referralAmount;
    }

    @Override
    public String toString() {
        // The nested ReferralAccessModel prints through its own toString, or as null when it is
        // unset.
        return "ReferralADCashTransactionResultModel{" +
                "IsAlreadyReferred=" + IsAlreadyReferred +
                ", Message='" + Message + '\'' +
                ", IsReferralAccessModelAvailable=" + IsReferralAccessModelAvailable +
                ", ReferralAccessModel=" + ReferralAccessModel +
                ", ReferralAmount=" + ReferralAmount +
                '}';
    }
}
