/*
 * Extends Product with the extra fields of video-shopping and classified feed entries: a catalog
 * id and offer banner read from the JSON keys VSCatalogId and OfferBannerInfo, two type flags, and
 * lists of classified items and videos. The accessors pass values straight through. The nested
 * OfferBannerInfo has only getters, so its text and image can come only from deserialization.
 */
package app.shopping.feed;

import app.product.model.Product;
import app.remote.model.VideoItem;
import classified.ClassifiedItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoShoppingFeed extends Product {
    @SerializedName("VSCatalogId")
    private int vsCatalogId;

    @SerializedName("OfferBannerInfo")
    private OfferBannerInfo offerBannerInfo;

    /**
     * Both flags are boxed and start false, but their setters accept null, so unboxing a getter's
     * result can throw.
     */
    private Boolean isClassified = false;

    private Boolean isVideoShopping = false;

    /**
     * Without SerializedName, Gson maps these lists by their field names; they stay null until
     * set.
     */
    private List<ClassifiedItem> classifiedDealList;

    private List<VideoItem> videoList;

    public int getVsCatalogId() {
        return vsCatalogId;
    }

    public void setVsCatalogId(int vsCatalogId) {
        this.vsCatalogId = vsCatalogId;
    }

    public OfferBannerInfo getOfferBannerInfo() {
        return offerBannerInfo;
    }

    public void setOfferBannerInfo(OfferBannerInfo offerBannerInfo) {
        this.offerBannerInfo = offerBannerInfo;
    }

    public Boolean getIsClassified() {
        return isClassified;
    }

    public void setIsClassified(Boolean isClassified) {
        this.isClassified = isClassified;
    }

    public Boolean getIsVideoShopping() {
        return isVideoShopping;
    }

    public void setIsVideoShopping(Boolean isVideoShopping) {
        this.isVideoShopping = isVideoShopping;
    }

    public List<ClassifiedItem> getClassifiedDealList() {
        return classifiedDealList;
    }

    public void setClassifiedDealList(List<ClassifiedItem> classifiedDealList) {
        this.classifiedDealList = classifiedDealList;
    }

    public List<VideoItem> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoItem> videoList) {
        this.videoList = videoList;
    }

    public static class OfferBannerInfo {
        @SerializedName("OfferBannerText1")
        private String offerBannerText1;

        @SerializedName("OfferBannerImage1")
        private String offerBannerImage1;

        public String getOfferBannerText1() {
            return offerBannerText1;
        }

        public String getOfferBannerImage1() {
            return offerBannerImage1;
        }
    }
}
