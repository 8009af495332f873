/*
 * Wraps a list of BogoInfoDataModel entries with a message code, message text and a tracking flag,
 * the same envelope shape SpinModel uses for SpinData.
 */
package f.a.a.a.h.i.b5.voucher;

import java.util.List;

public class BogoInfoModel {
    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * The list is stored by reference and shared with whoever passed it to the constructor or
     * setData.
     */
    private List<BogoInfoDataModel> Data;

    public BogoInfoModel(int messageCode, String messageText, boolean databseTracking, List<BogoInfoDataModel> data) {
        MessageCode = messageCode;
        MessageText = messageText;
        DatabseTracking = databseTracking;
        Data = data;
    }

    /**
     * Returns whatever list was last stored, including null; no default empty list is ever
     * created.
     */
    public List<BogoInfoDataModel> getData() {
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

    public void setData(List<BogoInfoDataModel> data) {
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
        // Each entry prints through BogoInfoDataModel.toString, so the payment arrays show their
        // elements.
        return "BogoInfoModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
