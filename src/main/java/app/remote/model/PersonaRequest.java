/*
 * Carries seven device and user identity values as Strings, set together through one constructor
 * and readable or replaceable one at a time through plain accessors; no field is validated or
 * derived, and none depends on another.
 */
package app.remote.model;

public class PersonaRequest
{
    private String ufirebaseid;
    private String uadid;
    private String uemail;
    private String umobile;
    private String udeviceid;
    /**
     * Age is kept as a String, so any number formatting or range check is left to whoever builds
     * the request.
     */
    private String uage;
    private String ugender;

    /**
     * Parameter order differs from field order: the device id comes first and the firebase id
     * fifth. Since all seven are Strings, a swapped argument still compiles, so callers must match
     * this exact positional order.
     */
    public PersonaRequest(String udeviceid, String uadid, String uemail, String umobile, String ufirebaseid, String uage, String ugender)
    {
        this.udeviceid = udeviceid;
        this.uadid = uadid;
        this.uemail = uemail;
        this.umobile = umobile;
        this.ufirebaseid = ufirebaseid;
        this.uage = uage;
        this.ugender = ugender;
    }

    public String getUadid() {
        return uadid;
    }

    public String getUage() {
        return uage;
    }

    public String getUdeviceid() {
        return udeviceid;
    }

    public String getUemail() {
        return uemail;
    }

    public String getUfirebaseid() {
        return ufirebaseid;
    }

    public String getUgender() {
        return ugender;
    }

    public String getUmobile() {
        return umobile;
    }

    public void setUadid(String uadid) {
        this.uadid = uadid;
    }

    public void setUage(String uage) {
        this.uage = uage;
    }

    public void setUdeviceid(String udeviceid) {
        this.udeviceid = udeviceid;
    }

    public void setUemail(String uemail) {
        this.uemail = uemail;
    }

    public void setUfirebaseid(String ufirebaseid) {
        this.ufirebaseid = ufirebaseid;
    }

    public void setUgender(String ugender) {
        this.ugender = ugender;
    }

    public void setUmobile(String umobile) {
        this.umobile = umobile;
    }

    /**
     * Prints fields in constructor order rather than declaration order, which makes it easy to
     * check a call against its arguments.
     */
    @Override
    public String toString() {
        return "PersonaModelBody{" +
                "udeviceid='" + udeviceid + '\'' +
                ", uadid='" + uadid + '\'' +
                ", uemail='" + uemail + '\'' +
                ", umobile='" + umobile + '\'' +
                ", ufirebaseid='" + ufirebaseid + '\'' +
                ", uage='" + uage + '\'' +
                ", ugender='" + ugender + '\'' +
                '}';
    }
}
