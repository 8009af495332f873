/*
 * Holds a server result with a count, a message, and two int flags, one for mobile-number
 * existence and one for verification. With no @SerializedName, Gson's default naming reads the
 * capitalised field names as the JSON keys.
 */
package app.remote.model;

public class ApiResponse {

    private int Count;

    private String Message;

    private int MobileNoExist;

    private int IsVerified;


    /**
     * The only constructor takes all four values, so code that builds this object must supply each
     * flag. The flags stay ints, so callers compare them as numbers rather than as booleans.
     */
    public ApiResponse(int count, String message, int mobileNoExist, int isVerified) {
        Count = count;
        Message = message;
        MobileNoExist = mobileNoExist;
        IsVerified = isVerified;
    }

    public int getCount() {
        return Count;
    }

    public int getIsVerified() {
        return IsVerified;
    }

    public String getMessage() {
        return Message;
    }

    public int getMobileNoExist() {
        return MobileNoExist;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setIsVerified(int isVerified) {
        IsVerified = isVerified;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMobileNoExist(int mobileNoExist) {
        MobileNoExist = mobileNoExist;
    }

    @Override
    public String toString() {
        return "UpdateUserInformationReturnModel{" +
                "Count=" + Count +
                ", Message='" + Message + '\'' +
                ", MobileNoExist=" + MobileNoExist +
                ", IsVerified=" + IsVerified +
                '}';
    }
}
