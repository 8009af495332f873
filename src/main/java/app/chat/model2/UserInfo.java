/*
 * Gson-mapped user record holding a name, email, password, auth id and image URL. The fields can
 * be set only through the full constructor or by deserialization, and the getters return them
 * unchanged.
 */
package app.chat.model2;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("userName")
    private String userName;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("userAuthId")
    private String userAuthId;
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * A no-argument constructor lets code that needs one create an empty instance before filling
     * its fields.
     */
    public UserInfo() {
    }

    public UserInfo(String userName, String email, String password, String userAuthId, String imageUrl) {
        this.userName = userName;
        this.email = email;
        this.password = password;
        this.userAuthId = userAuthId;
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getUserAuthId() {
        return userAuthId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
