/*
 * Wraps a message code, message text, a tracking flag and the list of CategoryItem entries as one
 * response object. The fields are public as well as reachable through getters and setters, so
 * other code may assign them directly with nothing in between.
 */
package app.category2;

import java.util.List;

public class CategoryResponse {
    public int MessageCode;
    public String MessageText;
    public boolean DatabseTracking;
    public List<CategoryItem> Data;

    /**
     * Stores the data list by reference, not as a copy.
     */
    public CategoryResponse(int messageCode, String messageText, boolean databseTracking, List<CategoryItem> data) {
        MessageCode = messageCode;
        MessageText = messageText;
        DatabseTracking = databseTracking;
        Data = data;
    }

    public List<CategoryItem> getData() {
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

    public void setData(List<CategoryItem> data) {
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

    /**
     * Prints Data through each CategoryItem's toString, so a full response prints every category
     * together with its nested lists.
     */
    @Override
    public String toString() {
        return "Mega_menu_payload{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }
}
