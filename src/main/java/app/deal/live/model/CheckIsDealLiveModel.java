/*
 * Carries a message code, message text and a boolean flag together with a CheckIsDealLiveData
 * payload; each field starts at its Java default (0, null, false) until a setter fills it.
 */
package app.deal.live.model;

public class CheckIsDealLiveModel {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;

    /**
     * Nullable; getData hands back this same reference, and toString prints null for it.
     */
    private CheckIsDealLiveData Data;

    public CheckIsDealLiveData getData() {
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

    public void setData(CheckIsDealLiveData data) {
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
        // Data is rendered through its own toString, so the nested part of this text comes from
        // that class.
        return "CheckIsDealLiveModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
