/*
 * Receives a message code, message text, a tracking flag and a string payload. It declares no
 * constructor, so it starts with 0, null, false and null, and is then filled through the setters
 * or by Gson from the keys MessageCode, MessageText, DatabseTracking and Data.
 */
package app.remote.model;

public class AccountRecoveryResponse {

    private int MessageCode;
    private String MessageText;
    /**
     * The key matches this spelling, DatabseTracking, so JSON that spells it differently leaves
     * the flag false.
     */
    private boolean DatabseTracking;
    private String Data;

    public String getData() {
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

    public void setData(String data) {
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
        return "RetrievePasswordResponseBody{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data='" + Data + '\'' +
                '}';
    }
}
