/*
 * Image data for a product: a count and two URL lists, filled by Gson and parceled inside Product
 * as a Serializable.
 */
package app.product.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ImageInfo implements Serializable {
    /**
     * Read from its own key rather than computed from a list size, so it can differ from either
     * list's length.
     */
    @SerializedName("ImageCount")
    private int imageCount;

    /**
     * Gson builds JSON arrays as ArrayList, which is Serializable, so the list survives Product's
     * writeSerializable.
     */
    @SerializedName("SmallImagesLink")
    private List<String> smallImagesLink;

    @SerializedName("LargeImagesLink")
    private List<String> largeImagesLink;

    public int getImageCount() {
        return imageCount;
    }

    public List<String> getSmallImagesLink() {
        return smallImagesLink;
    }

    public List<String> getLargeImagesLink() {
        return largeImagesLink;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setSmallImagesLink(List<String> smallImagesLink) {
        this.smallImagesLink = smallImagesLink;
    }

    public void setLargeImagesLink(List<String> largeImagesLink) {
        this.largeImagesLink = largeImagesLink;
    }
}
