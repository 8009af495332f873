/*
 * Carries one reply as four values: an integer code, a text message, a boolean flag and an integer
 * payload. The constructor sets all four at once, and each setter later replaces one without any
 * check, so a null message or any int is kept as given.
 */
package app.feed.model;

public class CustomerFeedAnswer {

    private int     MessageCode;
    private String  MessageText;
    private boolean DatabseTracking;
    private int     Data;

    public CustomerFeedAnswer(int messageCode, String messageText, boolean databseTracking, int data) {
        MessageCode = messageCode;
        MessageText = messageText;
        DatabseTracking = databseTracking;
        Data = data;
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
        // The printed label is CustomerFeedAnswerModel rather than the class name, and a null
        // message prints as the text null inside the quotes.
        return "CustomerFeedAnswerModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
