/*
 * Wraps per-status order counts in a server reply with a numeric message code and text, with the
 * counts themselves held in the UserPanelData stored as Data.
 */
package app.remote.model;

public class OrderCountResponse {
    /**
     * Numeric here, while AccountListResponse keeps its message code as a String.
     */
    private int MessageCode;
    private String MessageText;
    private UserPanelData Data;

    public UserPanelData getData() {
        return Data;
    }

    public int getMessageCode() {
        return MessageCode;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setData(UserPanelData data) {
        Data = data;
    }

    public void setMessageCode(int messageCode) {
        MessageCode = messageCode;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    @Override
    public String toString() {
        return "AllCountResponseModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", Data=" + Data +
                '}';
    }
}
