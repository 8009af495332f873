/*
 * Gson binds a JSON object to this holder, matching each field by the key in its SerializedName
 * annotation rather than by the Java field name. Seven String fields and two int fields are passed
 * through getters and setters unchanged; nothing is computed or validated here.
 */
package app.deal.live.model;

import com.google.gson.annotations.SerializedName;

public class CustomiseContentModel {

    /**
     * The annotation string is the JSON key, so a field can be renamed freely, but changing the
     * string stops it matching the incoming key.
     */
    @SerializedName("CustomiseContent")
    private String customiseContent;
    @SerializedName("CustomiseContentMessage")
    private String customiseContentMessage;
    /**
     * If the key is absent the int keeps its default 0, which a caller cannot tell apart from an
     * explicit 0; a non-numeric value makes Gson throw during parsing.
     */
    @SerializedName("QtnLimitPerUser")
    private int qtnLimitPerUser;
    /**
     * Stored as a plain string; no URL format is checked here.
     */
    @SerializedName("CustomiseContentImageLink")
    private String customiseContentImageLink;
    @SerializedName("CheckOutCustomiseContent")
    private String checkOutCustomiseContent;
    @SerializedName("CheckOutCustomiseContentImageLink")
    private String checkOutCustomiseContentImageLink;
    /**
     * A missing key leaves its String field null, so each String getter can return null.
     */
    @SerializedName("CheckOutCustomiseContentHeadingCondition")
    private String checkOutCustomiseContentHeadingCondition;
    @SerializedName("CheckOutCustomiseContentCondition")
    private String checkOutCustomiseContentCondition;
    /**
     * Also an int, so an absent ProfileId reads as 0.
     */
    @SerializedName("ProfileId")
    private int profileId;


    public String getCheckOutCustomiseContent() {
        return checkOutCustomiseContent;
    }

    public String getCheckOutCustomiseContentCondition() {
        return checkOutCustomiseContentCondition;
    }

    public String getCheckOutCustomiseContentHeadingCondition() {
        return checkOutCustomiseContentHeadingCondition;
    }

    public String getCheckOutCustomiseContentImageLink() {
        return checkOutCustomiseContentImageLink;
    }

    public String getCustomiseContent() {
        return customiseContent;
    }

    public String getCustomiseContentImageLink() {
        return customiseContentImageLink;
    }

    public String getCustomiseContentMessage() {
        return customiseContentMessage;
    }

    public int getProfileId() {
        return profileId;
    }

    public int getQtnLimitPerUser() {
        return qtnLimitPerUser;
    }

    public void setCheckOutCustomiseContent(String checkOutCustomiseContent) {
        this.checkOutCustomiseContent = checkOutCustomiseContent;
    }

    public void setCheckOutCustomiseContentCondition(String checkOutCustomiseContentCondition) {
        this.checkOutCustomiseContentCondition = checkOutCustomiseContentCondition;
    }

    public void setCheckOutCustomiseContentHeadingCondition(String checkOutCustomiseContentHeadingCondition) {
        this.checkOutCustomiseContentHeadingCondition = checkOutCustomiseContentHeadingCondition;
    }

    public void setCheckOutCustomiseContentImageLink(String checkOutCustomiseContentImageLink) {
        this.checkOutCustomiseContentImageLink = checkOutCustomiseContentImageLink;
    }

    public void setCustomiseContent(String customiseContent) {
        this.customiseContent = customiseContent;
    }

    public void setCustomiseContentImageLink(String customiseContentImageLink) {
        this.customiseContentImageLink = customiseContentImageLink;
    }

    public void setCustomiseContentMessage(String customiseContentMessage) {
        this.customiseContentMessage = customiseContentMessage;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public void setQtnLimitPerUser(int qtnLimitPerUser) {
        this.qtnLimitPerUser = qtnLimitPerUser;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null'; the two
        // ints appear bare.
        return "CustomiseContentModel{" +
                "customiseContent='" + customiseContent + '\'' +
                ", customiseContentMessage='" + customiseContentMessage + '\'' +
                ", qtnLimitPerUser=" + qtnLimitPerUser +
                ", customiseContentImageLink='" + customiseContentImageLink + '\'' +
                ", checkOutCustomiseContent='" + checkOutCustomiseContent + '\'' +
                ", checkOutCustomiseContentImageLink='" + checkOutCustomiseContentImageLink + '\'' +
                ", checkOutCustomiseContentHeadingCondition='" + checkOutCustomiseContentHeadingCondition + '\'' +
                ", checkOutCustomiseContentCondition='" + checkOutCustomiseContentCondition + '\'' +
                ", profileId=" + profileId +
                '}';
    }
}
