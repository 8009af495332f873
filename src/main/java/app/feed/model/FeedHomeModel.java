/*
 * Top-level wrapper holding a message code and text, a tracking flag and the data block that
 * carries the feed list. Its toString nests through FeedHomeDataModel and each FeedDataModel, so
 * printing one instance prints the whole tree, JSON details included.
 */
package app.feed.model;

public class FeedHomeModel {
  private int MessageCode;
  private String MessageText;
  /**
   * The spelling of this field is repeated in isDatabseTracking, its setter and toString's label,
   * so renaming the field means updating all of them together.
   */
  private boolean DatabseTracking;
  private FeedHomeDataModel Data;

  public FeedHomeModel(int messageCode, String messageText, boolean databseTracking,
      FeedHomeDataModel data) {
    MessageCode = messageCode;
    MessageText = messageText;
    DatabseTracking = databseTracking;
    Data = data;
  }

  public FeedHomeDataModel getData() {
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

  public void setData(FeedHomeDataModel data) {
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
    return "FeedHomeModel{" +
        "MessageCode=" + MessageCode +
        ", MessageText='" + MessageText + '\'' +
        ", DatabseTracking=" + DatabseTracking +
        ", Data=" + Data +
        '}';
  }
}
