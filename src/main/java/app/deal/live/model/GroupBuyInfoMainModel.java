/*
 * Holds a message code, message text and boolean flag together with a list of GroupMemberDetails,
 * read and written through plain accessors.
 */
package app.deal.live.model;

import java.util.List;

public class GroupBuyInfoMainModel {
    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;

    /**
     * Null until set; getData returns this same list, so changes a caller makes to it are seen
     * here too.
     */
    private List<GroupMemberDetails> Data;

    public List<GroupMemberDetails> getData() {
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

    public void setData(List<GroupMemberDetails> data) {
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
        // MessageCode is an int yet is printed between single quotes, so a code of 200 shows as
        // MessageCode='200'.
        return "GroupBuyInfoMainModel{" +
                "MessageCode='" + MessageCode + '\'' +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
