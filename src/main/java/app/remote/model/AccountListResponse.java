/*
 * Holds one server reply that wraps a list of Account2 records together with a message code,
 * message text and a tracking flag. Callers read the list through getData once the reply has been
 * filled in by the setters or by a mapper.
 */
package app.remote.model;

import java.util.List;

public class AccountListResponse {
    private String MessageCode ;
    private String MessageText ;
    private boolean DatabseTracking ;
    /**
     * Stays null until it is set, so code reading it must handle null as well as an empty list.
     */
    private List<Account2> Data ;

    public List<Account2> getData() {
        return Data;
    }

    public String getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public boolean isDatabseTracking() {
        return DatabseTracking;
    }

    public void setData(List<Account2> data) {
        Data = data;
    }

    public void setDatabseTracking(boolean databseTracking) {
        DatabseTracking = databseTracking;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    @Override
    public String toString() {
        // The output is printed under a label other than the class name, so log searches should
        // use that label.
        return "AccountRecoveryMainResponse{" +
                "MessageCode='" + MessageCode + '\'' +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
