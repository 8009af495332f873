/*
 * Holds a follow result from the server: an int read from the "Followed" key and a message string
 * read from "Message", with getters and setters.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class MerchantFollowers {



    /**
     * The key "Followed" maps to mFollowers, so the wire name and the Java name differ; changing
     * the annotation changes which key is read.
     */
    @SerializedName("Followed")
    private int mFollowers;

    @SerializedName("Message")
    private String mMessage;

    public MerchantFollowers() {
    }

    public MerchantFollowers(int followers, String message) {
        mFollowers = followers;
        mMessage = message;
    }

    public int getmFollowers() {
        return mFollowers;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmFollowers(int mFollowers) {
        this.mFollowers = mFollowers;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    @Override
    public String toString() {
        return "MerchantFollowersModel{" +
                "mFollowers=" + mFollowers +
                ", mMessage='" + mMessage + '\'' +
                '}';
    }
}
