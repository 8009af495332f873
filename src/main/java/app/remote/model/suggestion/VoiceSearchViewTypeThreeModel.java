/*
 * Holds one voice search entry: an event id and name, an event URL, a routing name, the spoken
 * search word and an integer view type. The constructor sets all of them at once, and setters can
 * change each one afterwards.
 */
package app.remote.model.suggestion;

public class VoiceSearchViewTypeThreeModel {

    private int EventId;
    private String EventName;
    private String EventUrl;
    private String RoutingName;
    private String VoiceSearchWord;
    /**
     * AppViewType is a plain int with no check, so any value the caller passes is stored as is.
     */
    private int AppViewType;

    /**
     * The constructor parameters share the field names, so the this. prefix is what sends each
     * value to its field; dropping it would assign each parameter to itself and leave the fields
     * unset.
     */
    public VoiceSearchViewTypeThreeModel(int EventId,String EventName,String EventUrl,String RoutingName,String VoiceSearchWord,int AppViewType){
        this.EventId = EventId;
        this.EventName = EventName;
        this.EventUrl = EventUrl;
        this.RoutingName = RoutingName;
        this.VoiceSearchWord = VoiceSearchWord;
        this.AppViewType = AppViewType;
    }

    public int getAppViewType() {
        return AppViewType;
    }

    public int getEventId() {
        return EventId;
    }

    public String getEventName() {
        return EventName;
    }

    public String getEventUrl() {
        return EventUrl;
    }

    public String getRoutingName() {
        return RoutingName;
    }

    public String getVoiceSearchWord() {
        return VoiceSearchWord;
    }

    public void setAppViewType(int appViewType) {
        AppViewType = appViewType;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public void setEventUrl(String eventUrl) {
        EventUrl = eventUrl;
    }

    public void setRoutingName(String routingName) {
        RoutingName = routingName;
    }

    public void setVoiceSearchWord(String voiceSearchWord) {
        VoiceSearchWord = voiceSearchWord;
    }

    @Override
    public String toString() {
        // The label printed here is VoiceSearch_App_ViewType_Three_Model rather than the class
        // name, so log searches need that label; string fields are quoted and int fields are not.
        return "VoiceSearch_App_ViewType_Three_Model{" +
                "EventId=" + EventId +
                ", EventName='" + EventName + '\'' +
                ", EventUrl='" + EventUrl + '\'' +
                ", RoutingName='" + RoutingName + '\'' +
                ", VoiceSearchWord='" + VoiceSearchWord + '\'' +
                ", AppViewType=" + AppViewType +
                '}';
    }
}
