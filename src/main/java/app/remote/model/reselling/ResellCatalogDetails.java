/*
 * Pairs a total count, a message code and text and a DatabseTracking flag with a List of
 * ResellCatalogDetailsData entries. The one constructor sets all five fields together, and setters
 * replace them one at a time. toString joins them under the label Resell_CatalogDetailsModel and
 * prints the list through each entry's own toString.
 */
package app.remote.model.reselling;

import java.util.List;

public class ResellCatalogDetails {
    /**
     * TotalCount is stored independently of Data; nothing here keeps it equal to Data.size(), so a
     * list of 20 entries can still report a total of 150.
     */
    private int TotalCount;

    private int MessageCode;

    private String MessageText;

    private boolean DatabseTracking;

    private List<ResellCatalogDetailsData> Data;

    public ResellCatalogDetails(int totalCount,
                                int messageCode,
                                String messageText,
                                boolean databseTracking,
                                List<ResellCatalogDetailsData> data) {
        this.TotalCount = totalCount;
        this.MessageCode = messageCode;
        this.MessageText = messageText;
        this.DatabseTracking = databseTracking;
        this.Data = data;
    }

    public List<ResellCatalogDetailsData> getData() {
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

    public void setData(List<ResellCatalogDetailsData> data) {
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
        return "Resell_CatalogDetailsModel{" +
                "TotalCount=" + TotalCount +
                ", MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
