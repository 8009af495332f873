/*
 * Bundles several settings as int fields, each with a getter and setter pair. They are integers
 * rather than booleans, so callers compare them against a value instead of testing true or false.
 * An instance with nothing set reads 0 everywhere. Implementing Serializable lets the object go
 * through Java object serialization, which needs no further types because every field is a
 * primitive int.
 */
package app.remote.model;

import java.io.Serializable;

public class FeatureToggles implements Serializable {


    private int IsBannerAvailable;
    private int IsEventActive;
    private int IsBrivaTroActive;
    private int IsPopUpAvailable;
    private int IsRecommendedForYou;
    private int IsVoiceMagicAvailable;
    /**
     * Unlike the other fields, this one holds a duration, with seconds as the unit by its name.
     * Nothing here clamps it, so 0 or negative values pass through unchanged.
     */
    private int VoiceMagicTimeIntervalInSec;

    public int getIsBannerAvailable() {
        return IsBannerAvailable;
    }

    public int getIsEventActive() {
        return IsEventActive;
    }

    public int getIsBrivaTroActive() {
        return IsBrivaTroActive;
    }

    public int getIsPopUpAvailable() {
        return IsPopUpAvailable;
    }

    public int getIsRecommendedForYou() {
        return IsRecommendedForYou;
    }

    public int getIsVoiceMagicAvailable() {
        return IsVoiceMagicAvailable;
    }

    public int getVoiceMagicTimeIntervalInSec() {
        return VoiceMagicTimeIntervalInSec;
    }

    public void setIsBannerAvailable(int isBannerAvailable) {
        IsBannerAvailable = isBannerAvailable;
    }

    public void setIsEventActive(int isEventActive) {
        IsEventActive = isEventActive;
    }

    public void setIsBrivaTroActive(int isBrivaTroActive) {
        IsBrivaTroActive = isBrivaTroActive;
    }

    public void setIsPopUpAvailable(int isPopUpAvailable) {
        IsPopUpAvailable = isPopUpAvailable;
    }

    public void setIsRecommendedForYou(int isRecommendedForYou) {
        IsRecommendedForYou = isRecommendedForYou;
    }

    public void setIsVoiceMagicAvailable(int isVoiceMagicAvailable) {
        IsVoiceMagicAvailable = isVoiceMagicAvailable;
    }

    public void setVoiceMagicTimeIntervalInSec(int voiceMagicTimeIntervalInSec) {
        VoiceMagicTimeIntervalInSec = voiceMagicTimeIntervalInSec;
    }
}
