/*
 * Holds a response envelope with a message code, message text, a tracking flag and a list of
 * SpinData entries, with plain getters and setters and a toString for logging.
 */
package app.bogo.products;

import java.util.List;

public class SpinModel {
    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * The list is kept by reference: the constructor, getData and setData all share the same List
     * object, so changes a caller makes to it show up here.
     */
    private List<SpinData> Data;

    public SpinModel(int messageCode, String messageText, boolean databseTracking, List<SpinData> data) {
        MessageCode = messageCode;
        MessageText = messageText;
        DatabseTracking = databseTracking;
        Data = data;
    }

    public List<SpinData> getData() {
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

    public void setData(List<SpinData> data) {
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
        // Each entry prints through SpinData's own toString when the list is joined into the
        // string, and a null list prints as null.
        return "SpinModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
