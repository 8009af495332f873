/*
 * Holds the result of a third-party deal update: an int code, a text message, a boolean flag and a
 * list of DealIdentifiers pairs. Data stays null until setData is called.
 */
package app.deal.thirdparty;

import java.util.List;

public class ThirdPartyDealUpdateResponse {
    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    private List<DealIdentifiers> Data;

    public List<DealIdentifiers> getData() {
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

    public void setData(List<DealIdentifiers> data) {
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
        // The Data list prints through List.toString, and DealIdentifiers has no toString of its
        // own, so each element shows only its class name and hash code.
        return "ThirdPartyDealUpdateResponse{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
