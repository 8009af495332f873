/*
 * Holds a reply to a points-to-money conversion: a message code and text, a tracking flag, and a
 * nested Data object with the balances after conversion. It is a passive container. Nothing here
 * checks MessageCode before Data is read, so callers must handle Data being null if it was never
 * set.
 */
package app.remote.model;

public class ConvertPointToMoneyModel {

    private int MessageCode;
    private String MessageText;
    private boolean DatabseTracking;
    /**
     * Stays null until setData runs, and toString then prints "null" for it.
     */
    private UpdatedPointAfterConversion Data;

    public UpdatedPointAfterConversion getData() {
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

    public void setData(UpdatedPointAfterConversion data) {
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
        return "ConvertPointToMoneyModel{" +
                "MessageCode=" + MessageCode +
                ", MessageText='" + MessageText + '\'' +
                ", DatabseTracking=" + DatabseTracking +
                ", Data=" + Data +
                '}';
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing instance, as
     * in model.new UpdatedPointAfterConversion().
     */
    public class UpdatedPointAfterConversion {
        /**
         * Both counters are public as well as reachable through getters and setters. Either route
         * reads and writes the same value.
         */
        public int CurrentPoint;
        public int CurrentAdCash;

        public int getCurrentAdCash() {
            return CurrentAdCash;
        }

        public int getCurrentPoint() {
            return CurrentPoint;
        }

        public void setCurrentAdCash(int currentAdCash) {
            CurrentAdCash = currentAdCash;
        }

        public void setCurrentPoint(int currentPoint) {
            CurrentPoint = currentPoint;
        }

        @Override
        public String toString() {
            return "UpdatedPointAfterConversion{" +
                    "CurrentPoint=" + CurrentPoint +
                    ", CurrentAdCash=" + CurrentAdCash +
                    '}';
        }
    }
}
