/*
 * Pairs a total balance, a total count, a message code and text and a DatabseTracking flag with a
 * ResellerReportData that holds the report rows and the payment numbers. The one constructor sets
 * all six fields, setters replace them singly, and toString prints them with the nested data under
 * the label ResellerReportModel.
 */
package app.remote.model.reselling;

public class ResellerReport {

    /**
     * TotalBalance is kept as given; it is not summed here from the PaymentAmount or
     * PaymentBalance of the rows in Data.
     */
    private int TotalBalance;

    /**
     * TotalCount is likewise independent of how many rows Data.getResellerReport() contains, so
     * the two can differ.
     */
    private int TotalCount;

    private int MessageCode;

    private String MessageText;

    private boolean DatabseTracking;

    private ResellerReportData Data;

    public ResellerReport(int totalBalance,
                          int totalCount,
                          int messageCode,
                          String messageText,
                          boolean databseTracking,
                          ResellerReportData data) {
        TotalBalance = totalBalance;
        TotalCount = totalCount;
        MessageCode = messageCode;
        MessageText = messageText;
        DatabseTracking = databseTracking;
        Data = data;
    }

    public ResellerReportData getData() {
        return Data;
    }

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public int getTotalBalance() {
        return TotalBalance;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setData(ResellerReportData data) {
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

    public void setTotalBalance(int totalBalance) {
        TotalBalance = totalBalance;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    @Override
    public String toString() {
        return "ResellerReportModel{" +
                "TotalBalance=" + TotalBalance +
                ", TotalCount=" + TotalCount +
                ", MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
