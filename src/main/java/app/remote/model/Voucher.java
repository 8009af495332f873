/*
 * Gson data class holding three button-label strings and a list of VoiceSearchViewTypeThreeModel
 * entries. It can be built empty or complete, and every field can be read and written through
 * getters and setters.
 */
package app.remote.model;

import app.remote.model.suggestion.VoiceSearchViewTypeThreeModel;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Voucher {
    public Voucher() {
    }


    @SerializedName("PressButtonText")
    private String pressButtonText;

    @SerializedName("AgainPressButtonText")
    private String aginPressButtonText;

    @SerializedName("RightAnswerButtonText")
    private String rightAnswertext;


    public String getAginPressButtonText() {
        return aginPressButtonText;
    }

    public List<VoiceSearchViewTypeThreeModel> getDetalis() {
        return Detalis;
    }

    public String getPressButtonText() {
        return pressButtonText;
    }

    public String getRightAnswertext() {
        return rightAnswertext;
    }

    public void setAginPressButtonText(String aginPressButtonText) {
        this.aginPressButtonText = aginPressButtonText;
    }

    public void setDetalis(List<VoiceSearchViewTypeThreeModel> detalis) {
        Detalis = detalis;
    }

    public void setPressButtonText(String pressButtonText) {
        this.pressButtonText = pressButtonText;
    }

    public void setRightAnswertext(String rightAnswertext) {
        this.rightAnswertext = rightAnswertext;
    }

    @Override
    public String toString() {
        return "VoucherVoiceSearch{" +
                "pressButtonText='" + pressButtonText + '\'' +
                ", aginPressButtonText='" + aginPressButtonText + '\'' +
                ", rightAnswertext='" + rightAnswertext + '\'' +
                ", Detalis=" + Detalis +
                '}';
    }

    private List<VoiceSearchViewTypeThreeModel> Detalis;

    /**
     * Takes the three label strings in the order of the JSON keys declared above, then the list.
     */
    public Voucher(String pressButtonText, String aginPressButtonText, String rightAnswertext, List<VoiceSearchViewTypeThreeModel> detalis) {
        this.pressButtonText = pressButtonText;
        this.aginPressButtonText = aginPressButtonText;
        this.rightAnswertext = rightAnswertext;
        Detalis = detalis;
    }
}
