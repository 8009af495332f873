/*
 * Pairs a message code and text and a DatabseTracking flag with one ResellCatalogDetailsData item,
 * where ResellCatalogDetails holds a list of such items instead. No constructor is declared, so
 * all fields begin at 0, null or false and are filled through setters; toString prints them under
 * the label ResellBannerDetailsMainModel.
 */
package app.remote.model.reselling;

public class ResellBannerDetails {

    private String MessageText;

    private int MessageCode;

    private ResellCatalogDetailsData Data;

    private boolean DatabseTracking;

    public ResellCatalogDetailsData getData() {
        return Data;
    }

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setData(ResellCatalogDetailsData data) {
        Data = data;
    }

    public void setDatabseTracking(boolean databseTracking) {
        DatabseTracking = databseTracking;
    }

    public void setMessageCode(int messageCode) {
        MessageCode = messageCode;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    @Override
    public String toString() {
        return "ResellBannerDetailsMainModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
