/*
 * Carries the result of a third-party order request as a numeric code, a message text and two
 * flags. The constructor sets all four at once, and setters can change each one afterwards.
 */
package app.model.services;

public class ThirdPartyOrderModel {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    private boolean Data;

    /**
     * Arguments run code, text, tracking flag, data flag. The two booleans sit next to each other,
     * so swapping them still compiles.
     */
    public ThirdPartyOrderModel(int messageCode, String messageText, boolean databseTracking, boolean data) {
        MessageCode = messageCode;
        MessageText = messageText;
        DatabseTracking = databseTracking;
        Data = data;
    }

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public boolean isData() {
        return Data;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setData(boolean data) {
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
        return "ThirdPartyOrderModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
