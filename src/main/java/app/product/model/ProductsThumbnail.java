/*
 * Pairs a ProductData of type T with a numeric message code and a message text; T passes straight
 * through, so getData().getAppProductResponseModel() yields a List<T>.
 */
package app.product.model;

public class ProductsThumbnail<T> {

    private int MessageCode;

    private ProductData<T> Data;

    private String MessageText;

    /**
     * No argument is checked; if data is null, getData returns null and toString prints Data=null.
     */
    public ProductsThumbnail(int messageCode, String messageText, ProductData<T> data) {
        MessageCode = messageCode;
        MessageText = messageText;
        Data = data;
    }

    public ProductData<T> getData() {
        return Data;
    }

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setData(ProductData<T> data) {
        Data = data;
    }

    public void setMessageCode(int messageCode) {
        MessageCode = messageCode;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    @Override
    public String toString() {
        return "ProductsThumbnailModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", Data=" + Data +
                '}';
    }
}
