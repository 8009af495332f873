/*
 * Holds strings for a voice point offer: three button labels, a routing name, a voice search word
 * and a current time. Gson's SerializedName ties each field to a capitalized JSON key, so renaming
 * a Java field keeps the key, while changing an annotation value breaks the mapping for that
 * field. A no-argument constructor exists alongside a full one, so the object can be created empty
 * and filled by setters, or built in one call.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class VoicePointOfferResponse {

    @SerializedName("PressButtonText")
    private String pressButtonText;

    @SerializedName("AgainPressButtonText")
    private String againPressButtonText;

    @SerializedName("RightAnswerButtonText")
    private String rightAnswerButtonText;

    @SerializedName("RoutingName")
    private String routingName;

    @SerializedName("VoiceSearchWord")
    private String voiceSearchWord;

    /**
     * The JSON key is CurrnetTime exactly as written; the time stays an unparsed string, so
     * callers must convert it themselves.
     */
    @SerializedName("CurrnetTime")
    private String currnetTime;


    /**
     * Leaves all six fields null until they are set.
     */
    public VoicePointOfferResponse() {
    }

    public String getAgainPressButtonText() {
        return againPressButtonText;
    }

    public String getCurrnetTime() {
        return currnetTime;
    }

    public String getPressButtonText() {
        return pressButtonText;
    }

    public String getRightAnswerButtonText() {
        return rightAnswerButtonText;
    }

    public String getRoutingName() {
        return routingName;
    }

    public String getVoiceSearchWord() {
        return voiceSearchWord;
    }

    public void setAgainPressButtonText(String againPressButtonText) {
        this.againPressButtonText = againPressButtonText;
    }

    public void setCurrnetTime(String currnetTime) {
        this.currnetTime = currnetTime;
    }

    public void setPressButtonText(String pressButtonText) {
        this.pressButtonText = pressButtonText;
    }

    public void setRightAnswerButtonText(String rightAnswerButtonText) {
        this.rightAnswerButtonText = rightAnswerButtonText;
    }

    public void setRoutingName(String routingName) {
        this.routingName = routingName;
    }

    public void setVoiceSearchWord(String voiceSearchWord) {
        this.voiceSearchWord = voiceSearchWord;
    }

    @Override
    public String toString() {
        // Printed under the label PointOfferModel, listing all six fields.
        return "PointOfferModel{" +
                "pressButtonText='" + pressButtonText + '\'' +
                ", againPressButtonText='" + againPressButtonText + '\'' +
                ", rightAnswerButtonText='" + rightAnswerButtonText + '\'' +
                ", routingName='" + routingName + '\'' +
                ", voiceSearchWord='" + voiceSearchWord + '\'' +
                ", currnetTime='" + currnetTime + '\'' +
                '}';
    }

    /**
     * Parameters follow the field order; because all six are strings, passing them in another
     * order still compiles and silently swaps the values.
     */
    public VoicePointOfferResponse(String pressButtonText,
                                   String againPressButtonText,
                                   String rightAnswerButtonText,
                                   String routingName, String voiceSearchWord,
                                   String currnetTime) {
        this.pressButtonText = pressButtonText;
        this.againPressButtonText = againPressButtonText;
        this.rightAnswerButtonText = rightAnswerButtonText;
        this.routingName = routingName;
        this.voiceSearchWord = voiceSearchWord;
        this.currnetTime = currnetTime;
    }
}
