/*
 * Describes whether a banner is shown, along with its image URL and text, bound to the "status",
 * "bannerImageUrl" and "bannerTxt" JSON keys.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class BannerStatusResponse {

    /**
     * The fields are public and also have getters and setters, so other code may read or change
     * them directly; both routes act on the same value.
     */
    @SerializedName("status")
    public boolean status;

    @SerializedName("bannerImageUrl")
    public String bannerImageUrl;

    @SerializedName("bannerTxt")
    public String bannerTxt;


    public BannerStatusResponse(boolean status, String bannerImageUrl, String bannerTxt) {
        this.status = status;
        this.bannerImageUrl = bannerImageUrl;
        this.bannerTxt = bannerTxt;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getBannerTxt() {
        return bannerTxt;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBannerTxt(String bannerTxt) {
        this.bannerTxt = bannerTxt;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BannerShowStatusModel{" +
                "status=" + status +
                ", bannerImageUrl='" + bannerImageUrl + '\'' +
                ", bannerTxt='" + bannerTxt + '\'' +
                '}';
    }

    /**
     * Leaves status false and both strings null until Gson or the setters fill them.
     */
    public BannerStatusResponse() {
    }
}
