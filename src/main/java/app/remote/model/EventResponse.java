/*
 * Read-only event reply with a banner string, a title string and a list of EventPayload entries.
 * The list is null rather than empty when the JSON omits that key.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventResponse {

    @SerializedName("EventTitleBanner")
    private String eventTitleBanner;

    @SerializedName("TitleBng")
    private String titleBng;

    @SerializedName("EventHopageListPayloads")
    private List<EventPayload> eventHopageListPayloads;

    public String getEventTitleBanner() {
        return eventTitleBanner;
    }

    public String getTitleBng() {
        return titleBng;
    }

    public List<EventPayload> getEventHopageListPayloads() {
        return eventHopageListPayloads;
    }
}
