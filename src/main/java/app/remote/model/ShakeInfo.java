/*
 * Describes one event decoded from JSON: an id, a name, a min and max price, image and web URL
 * strings, and a list of Integer values under "ValidPayments", each stored under the key named in
 * its annotation.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No toString is defined, so logging an instance prints the default Object form.
 */
public class ShakeInfo {

    @SerializedName("EventId")
    private int eventId;

    @SerializedName("EventName")
    private String eventName;

    /**
     * minPrice and maxPrice are stored as given; nothing here checks that minPrice is at most
     * maxPrice.
     */
    @SerializedName("MinPrice")
    private int minPrice;

    @SerializedName("MaxPrice")
    private int maxPrice;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("WebUrl")
    private String webUrl;

    /**
     * The explicit null matches the default; if the JSON omits "ValidPayments", getValidPayments
     * returns null rather than an empty list.
     */
    @SerializedName("ValidPayments")
    private List<Integer> validPayments = null;

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public List<Integer> getValidPayments() {
        return validPayments;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setValidPayments(List<Integer> validPayments) {
        this.validPayments = validPayments;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
