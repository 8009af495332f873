/*
 * Holds groups as a list of MyGroupListDataModel in Data, together with a TotalCount, a message
 * code, message text and the DatabseTracking flag. All five values come in through the constructor
 * and can be replaced by setters. toString prints them, with each group nested through its own
 * toString.
 */
package app.group.model;

import java.util.List;

public class MyGroupListModel {
    /**
     * TotalCount is stored apart from Data, so it need not match Data.size(). For example, a model
     * built with TotalCount 25 and a list of 10 groups keeps both numbers unchanged.
     */
    private int TotalCount;
    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * The list is stored by reference as passed. A null list stays null, and toString then prints
     * "null" for it.
     */
    private List<MyGroupListDataModel> Data;

    /**
     * TotalCount comes first and MessageCode second; both are int, so swapping them compiles
     * silently.
     */
    public MyGroupListModel(int TotalCount, int MessageCode, String MessageText,
                            boolean DatabseTracking, List<MyGroupListDataModel > Data) {
        this.TotalCount = TotalCount;
        this.MessageCode = MessageCode;
        this.MessageText = MessageText;
        this.DatabseTracking = DatabseTracking;
        this.Data = Data;
    }

    public List<MyGroupListDataModel > getData() {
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

    public void setData(List<MyGroupListDataModel > data) {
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
        return "MyGroupListModel{" +
                "TotalCount=" + TotalCount +
                ", MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
