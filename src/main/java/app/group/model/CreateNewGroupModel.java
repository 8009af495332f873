/*
 * Pairs a message code and text with the DatabseTracking flag and an int Data result, the same
 * four fields CreateCatalogResponse holds. Unlike that class it has no no-argument constructor, so
 * an instance must be built with all four values, which setters can later replace.
 */
package app.group.model;

public class CreateNewGroupModel {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    private int Data;

    /**
     * The argument order is code, text, flag, data. MessageCode and Data are both int, so passing
     * them the wrong way round still compiles without error.
     */
    public CreateNewGroupModel(int MessageCode, String MessageText, boolean DatabseTracking, int Data) {
        this.MessageCode = MessageCode;
        this.MessageText = MessageText;
        this.DatabseTracking = DatabseTracking;
        this.Data = Data;
    }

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
        return "CreateNewGroupModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
