/*
 * Describes one voucher entry: event and voucher ids, a price range, an image URL, an array of
 * valid payment codes, a web URL and an event name. The constructor fills the first six, while
 * WebUrl and EventName stay null until their setters run. toString prints the array's contents
 * through Arrays.toString.
 */
package f.a.a.a.h.i.b5.voucher;

import java.util.Arrays;

public class BogoInfoDataModel {
    private int EventId;
    private int VoucherId;
    /**
     * MinPrice and MaxPrice are stored without any check, so nothing here keeps MinPrice at or
     * below MaxPrice.
     */
    private int MinPrice;
    private int MaxPrice;
    private String ImageUrl;
    /**
     * The array is held by reference, so writes through getValidPayments or through the array
     * passed to the constructor change this model's contents.
     */
    private int[] ValidPayments;
    private String WebUrl;
    private String EventName;

    public BogoInfoDataModel(int eventId, int voucherId, int minPrice, int maxPrice, String imageUrl, int[] validPayments) {
        EventId = eventId;
        VoucherId = voucherId;
        MinPrice = minPrice;
        MaxPrice = maxPrice;
        ImageUrl = imageUrl;
        ValidPayments = validPayments;
    }

    public int getEventId() {
        return EventId;
    }

    /**
     * Returns null unless setEventName has been called, because the constructor leaves this field
     * unset.
     */
    public String getEventName() {
        return EventName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public int getMaxPrice() {
        return MaxPrice;
    }

    public int getMinPrice() {
        return MinPrice;
    }

    public int[] getValidPayments() {
        return ValidPayments;
    }

    public int getVoucherId() {
        return VoucherId;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setMaxPrice(int maxPrice) {
        MaxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        MinPrice = minPrice;
    }

    public void setValidPayments(int[] validPayments) {
        ValidPayments = validPayments;
    }

    public void setVoucherId(int voucherId) {
        VoucherId = voucherId;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, for example [1, 3], where plain concatenation would
        // print only the array's type and hash; a null array prints as null.
        return "BogoInfoDataModel{" +
                "EventId=" + EventId +
                ", VoucherId=" + VoucherId +
                ", MinPrice=" + MinPrice +
                ", MaxPrice=" + MaxPrice +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", ValidPayments=" + Arrays.toString(ValidPayments) +
                ", WebUrl='" + WebUrl + '\'' +
                ", EventName='" + EventName + '\'' +
                '}';
    }
}
