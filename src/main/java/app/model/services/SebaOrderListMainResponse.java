/*
 * Envelope around a list of SebaOrderList rows, with a total count, a message code and text, and a
 * tracking flag. The fields start with capital letters and carry no annotations. Any mapper that
 * reads field names therefore sees these exact capitalized names, while the getters and setters
 * use the usual camelCase forms.
 */
package app.model.services;

import java.util.List;

public class SebaOrderListMainResponse {
    /**
     * TotalCount is stored apart from Data, so it need not equal Data.size(). Both ints default to
     * 0.
     */
    private int TotalCount,MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    private List<SebaOrderList> Data;

    public List<SebaOrderList> getData() {
        return Data;
    }

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setData(List<SebaOrderList> data) {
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

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public String toString() {
        return "SebaOrderListMainResponse{" +
                "TotalCount=" + TotalCount +
                ", MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
