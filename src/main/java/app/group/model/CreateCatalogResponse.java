/*
 * Carries the result of a catalog creation: a message code and text, the DatabseTracking flag and
 * an int Data value. The only constructor takes no arguments, so every field is filled through
 * setters.
 */
package app.group.model;

public class CreateCatalogResponse {
    /**
     * Data is a plain int, so a value that was never set reads as 0 rather than null.
     */
    private int Data;
    private boolean DatabseTracking;
    private int MessageCode;
    private String MessageText;

    /**
     * Fields start at 0, false and null until their setters are called.
     */
    public CreateCatalogResponse(){}

    public int getData() {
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

    public void setData(int data) {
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
        return "CreateCatalogResponseBody{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
