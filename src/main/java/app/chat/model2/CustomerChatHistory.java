/*
 * Describes one entry of a customer chat history: who the customer is, the last message, its seen
 * status and time, plus a key, a deal id and an int named classified. Values are set once through
 * the ten-argument constructor or piecemeal through setters after the empty constructor, and
 * nothing is derived or checked. The display time is kept as a string next to a separate numeric
 * timeForSort, so the two can disagree if only one is updated.
 */
package app.chat.model2;

public class CustomerChatHistory {

    private String customerName;
    private String lastMsg;
    private String seenStatus;
    private String time;
    private String customerId;
    private String customerImgUrl;
    private String key;
    /**
     * Boxed Long, so it can be null, and unboxing it while unset, as in a numeric comparison,
     * throws NullPointerException.
     */
    private Long timeForSort;
    private String dealID;
    /**
     * Primitive int, so it reads 0 after the empty constructor rather than null.
     */
    private int classified;

    public CustomerChatHistory() {
    }

    /**
     * Argument order differs from field order: timeForSort comes seventh, before key and dealID.
     * The eight String arguments are interchangeable at compile time.
     */
    public CustomerChatHistory(String customerName, String lastMsg, String seenStatus, String time, String customerId, String customerImgUrl, Long timeForSort, String key, String dealID, int classified) {
        this.customerName = customerName;
        this.lastMsg = lastMsg;
        this.seenStatus = seenStatus;
        this.time = time;
        this.customerId = customerId;
        this.customerImgUrl = customerImgUrl;
        this.timeForSort = timeForSort;
        this.key = key;
        this.dealID = dealID;
        this.classified = classified;
    }

    public int getClassified() {
        return classified;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerImgUrl() {
        return customerImgUrl;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDealID() {
        return dealID;
    }

    public String getKey() {
        return key;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getSeenStatus() {
        return seenStatus;
    }

    public String getTime() {
        return time;
    }

    public Long getTimeForSort() {
        return timeForSort;
    }

    public void setClassified(int classified) {
        this.classified = classified;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerImgUrl(String customerImgUrl) {
        this.customerImgUrl = customerImgUrl;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDealID(String dealID) {
        this.dealID = dealID;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setSeenStatus(String seenStatus) {
        this.seenStatus = seenStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeForSort(Long timeForSort) {
        this.timeForSort = timeForSort;
    }

    @Override
    public String toString() {
        // timeForSort and classified print without quotes, so an unset timeForSort shows as
        // timeForSort=null.
        return "CustomerChatHistoryModel{" +
                "customerName='" + customerName + '\'' +
                ", lastMsg='" + lastMsg + '\'' +
                ", seenStatus='" + seenStatus + '\'' +
                ", time='" + time + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerImgUrl='" + customerImgUrl + '\'' +
                ", key='" + key + '\'' +
                ", timeForSort=" + timeForSort +
                ", dealID='" + dealID + '\'' +
                ", classified=" + classified +
                '}';
    }
}
