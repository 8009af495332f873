/*
 * Read-only model of one event entry, holding an event id, a percentage, a total deal count and an
 * image link, filled by Gson. Absent keys leave the ints at 0 and the link null.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class EventPayload {

    @SerializedName("EventId")
    private int eventId;

    @SerializedName("Percentage")
    private int percentage;

    @SerializedName("TotalDeals")
    private int totalDeals;

    @SerializedName("ActionImageLinkCicle")
    private String actionImageLinkCicle;

    public int getEventId() {
        return eventId;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getTotalDeals() {
        return totalDeals;
    }

    public String getActionImageLinkCicle() {
        return actionImageLinkCicle;
    }
}
