/*
 * Mutable pair of an integer status and a mobile number string, either built empty and filled by
 * setters or built complete by the two-argument constructor.
 */
package app.remote.model;

public class ReferralStatusUpdate {
    private int referralStatus;
    /**
     * The spelling carries into the accessor names, so callers use getReffaralMobile and
     * setReffaralMobile.
     */
    private String reffaralMobile;

    public int getReferralStatus() {
        return referralStatus;
    }

    public String getReffaralMobile() {
        return reffaralMobile;
    }

    public void setReferralStatus(int referralStatus) {
        this.referralStatus = referralStatus;
    }

    public void setReffaralMobile(String reffaralMobile) {
        this.reffaralMobile = reffaralMobile;
    }

    /**
     * Leaves referralStatus at 0 and reffaralMobile at null until they are set.
     */
    public ReferralStatusUpdate() {
    }

    @Override
    public String toString() {
        return "ReferralDataModel{" +
                "referralStatus=" + referralStatus +
                ", reffaralMobile='" + reffaralMobile + '\'' +
                '}';
    }

    public ReferralStatusUpdate(int referralStatus, String reffaralMobile) {
        this.referralStatus = referralStatus;
        this.reffaralMobile = reffaralMobile;
    }
}
