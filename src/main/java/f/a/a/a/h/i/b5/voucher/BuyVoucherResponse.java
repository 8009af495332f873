/*
 * Holds a response envelope with a message code, message text and a tracking flag, whose Data is a
 * single int rather than a list as in BogoInfoModel.
 */
package f.a.a.a.h.i.b5.voucher;

/**
 * No constructor is declared, so Java supplies a no-arg one, and the fields start at 0, null and
 * false until setters or a deserializer fill them.
 */
public class BuyVoucherResponse {
    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    private int Data;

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
        return "BuyVoucherResponse{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
