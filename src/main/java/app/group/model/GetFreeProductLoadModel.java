/*
 * Wraps a GetFreeProductLoadData payload with a message code, message text and the DatabseTracking
 * flag. That is the same four-field shape as CreateNewGroupModel, except that Data is an object
 * instead of an int. Everything is set through the constructor, with setters to change it later.
 */
package app.group.model;

public class GetFreeProductLoadModel {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * Nothing here rejects a null payload, so callers of getData must be ready for one.
     */
    private GetFreeProductLoadData Data;

    public GetFreeProductLoadModel(int MessageCode, String MessageText, boolean DatabseTracking,
                                   GetFreeProductLoadData Data) {
        this.MessageCode = MessageCode;
        this.MessageText = MessageText;
        this.DatabseTracking = DatabseTracking;
        this.Data = Data;
    }

    public GetFreeProductLoadData getData() {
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

    public void setData(GetFreeProductLoadData data) {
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
        // Data prints through GetFreeProductLoadData's toString, which in turn prints each list
        // entry, so the whole nested payload appears in one string. A null Data prints as "null".
        return "GetFreeProductLoadModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
