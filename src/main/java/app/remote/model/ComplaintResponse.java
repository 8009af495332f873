/*
 * Holds the reply to a complaint: a numeric message code, a message text and two boolean flags.
 * With no declared constructor, a new instance has MessageCode 0, both flags false and a null
 * MessageText until setters fill them.
 */
package app.remote.model;

public class ComplaintResponse {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * Data is a boolean, not a payload object, and isData returns it.
     */
    private boolean Data;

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
        return "CustomerComplainResponseBody{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
