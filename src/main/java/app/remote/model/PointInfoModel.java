/*
 * Holds a set of integer settings and two flags received as JSON, with Gson filling each field
 * through the key in its @SerializedName annotation or, where there is none, through the field's
 * own name. Gson builds it through the empty constructor, so field initializers run first and any
 * key missing from the JSON leaves its field at that initial value. The all-arguments constructor
 * serves code that builds an instance directly. Callers read values through plain getters, and the
 * setters let values be overwritten afterwards. Implementing Serializable lets an instance go
 * through Java serialization.
 */
package app.remote.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PointInfoModel implements Serializable {
    /**
     * Each JSON key here is the annotation string, not the field name. Renaming a field leaves
     * parsing unchanged, but editing an annotation string makes Gson stop filling that field,
     * which then stays 0.
     */
    @SerializedName("FbShare")
    private int ofFbShare;
    @SerializedName("AppInstall")
    private int ofAppInstall;
    @SerializedName("AppLogin")
    private int ofAppLogin;
    @SerializedName("AppOpenFirstTimeOfTheDay")
    private int ofAppOpenFirstTimeOfTheDay;
    @SerializedName("AppOpenSecondTimeOfTheDay")
    private int ofAppOpenSecondTimeOfTheDay;
    @SerializedName("ContinuouslySevenDaysAppOpen")
    private int ofContinuouslySevenDaysAppOpen;
    @SerializedName("StayInAppMoreThenFifteenMints")
    private int ofStayInAppMoreThenFifteenMints;
    @SerializedName("SingleOrder")
    private int ofSingleOrder;
    @SerializedName("PointExpiryDate")
    private int ofPointExpiryDate;
    @SerializedName("VoiceMagicSearch")
    private int ofVoiceMagicSearch;
    @SerializedName("FifteenDaysOrThirteenDaysNotActive")
    private int ofFifteenDaysOrThirteenDaysNotActive;
    @SerializedName("ReferralAmount")
    private int ofReferralAmount;
    @SerializedName("BasePoint")
    private int ofBasePoint;
    @SerializedName("PointControl")
    private int ofPointControl;
    /**
     * This key matches the field name exactly and starts lowercase, unlike the other keys; a
     * missing key leaves it false.
     */
    @SerializedName("showVoiceSearchBtn")
    private boolean showVoiceSearchBtn;

    /**
     * No annotation, and neither constructor sets it, so it stays true unless the JSON carries a
     * key spelled IsVoiceSearchEnable under Gson's default naming or setVoiceSearchEnable is
     * called. It is kept apart from showVoiceSearchBtn.
     */
    private boolean IsVoiceSearchEnable = true;

    /**
     * Also absent from both constructors and from toString; only a JSON key VoiceSearchLimit or
     * setVoiceSearchLimit changes it from 0.
     */
    private int VoiceSearchLimit = 0;

    @SerializedName("DailyLimitOfVoiceSearch")
    private int ofDailyLimitOfVoiceSearch;

    /**
     * These four fields have no annotation, so Gson matches them by the exact capitalised field
     * name: a JSON key ScratchLimitCount of 3 sets ScratchLimitCount to 3, while a key
     * scratchLimitCount is not matched.
     */
    private int DailyLimitOfPurchaseUsingSpin;
    private int ProductsPriceControl;
    private int ProductsPriceControlCart;

    private int ScratchLimitCount;

    /**
     * Copies twenty arguments straight into fields with no checks. IsVoiceSearchEnable and
     * VoiceSearchLimit are not parameters, so they keep true and 0.
     */
    public PointInfoModel(int ofFbShare, int ofAppInstall, int ofAppLogin, int ofAppOpenFirstTimeOfTheDay, int ofAppOpenSecondTimeOfTheDay, int ofContinuouslySevenDaysAppOpen, int ofStayInAppMoreThenFifteenMints, int ofSingleOrder, int ofPointExpiryDate, int ofVoiceMagicSearch, int ofFifteenDaysOrThirteenDaysNotActive, int ofReferralAmount, int ofBasePoint, int ofPointControl, boolean showVoiceSearchBtn, int ofDailyLimitOfVoiceSearch, int dailyLimitOfPurchaseUsingSpin, int productsPriceControl, int productsPriceControlCart, int scratchLimitCount) {
        this.ofFbShare = ofFbShare;
        this.ofAppInstall = ofAppInstall;
        this.ofAppLogin = ofAppLogin;
        this.ofAppOpenFirstTimeOfTheDay = ofAppOpenFirstTimeOfTheDay;
        this.ofAppOpenSecondTimeOfTheDay = ofAppOpenSecondTimeOfTheDay;
        this.ofContinuouslySevenDaysAppOpen = ofContinuouslySevenDaysAppOpen;
        this.ofStayInAppMoreThenFifteenMints = ofStayInAppMoreThenFifteenMints;
        this.ofSingleOrder = ofSingleOrder;
        this.ofPointExpiryDate = ofPointExpiryDate;
        this.ofVoiceMagicSearch = ofVoiceMagicSearch;
        this.ofFifteenDaysOrThirteenDaysNotActive = ofFifteenDaysOrThirteenDaysNotActive;
        this.ofReferralAmount = ofReferralAmount;
        this.ofBasePoint = ofBasePoint;
        this.ofPointControl = ofPointControl;
        this.showVoiceSearchBtn = showVoiceSearchBtn;
        this.ofDailyLimitOfVoiceSearch = ofDailyLimitOfVoiceSearch;
        // These assignments need no this. prefix because the capitalised field names differ from
        // the lowercase parameters.
        DailyLimitOfPurchaseUsingSpin = dailyLimitOfPurchaseUsingSpin;
        ProductsPriceControl = productsPriceControl;
        ProductsPriceControlCart = productsPriceControlCart;
        ScratchLimitCount = scratchLimitCount;
    }

    /**
     * Gson uses this constructor, so every annotated field starts at 0 or false until a matching
     * key overwrites it. For example, JSON {"FbShare":5} yields ofFbShare 5, every other int 0,
     * showVoiceSearchBtn false and IsVoiceSearchEnable true.
     */
    public PointInfoModel() {
    }

    public int getDailyLimitOfPurchaseUsingSpin() {
        return DailyLimitOfPurchaseUsingSpin;
    }

    public int getOfAppInstall() {
        return ofAppInstall;
    }

    public int getOfAppLogin() {
        return ofAppLogin;
    }

    public int getOfAppOpenFirstTimeOfTheDay() {
        return ofAppOpenFirstTimeOfTheDay;
    }

    public int getOfAppOpenSecondTimeOfTheDay() {
        return ofAppOpenSecondTimeOfTheDay;
    }

    public int getOfBasePoint() {
        return ofBasePoint;
    }

    public int getOfContinuouslySevenDaysAppOpen() {
        return ofContinuouslySevenDaysAppOpen;
    }

    /**
     * Returns the value read from DailyLimitOfVoiceSearch, which is stored apart from
     * VoiceSearchLimit; nothing here ties the two together.
     */
    public int getOfDailyLimitOfVoiceSearch() {
        return ofDailyLimitOfVoiceSearch;
    }

    public int getOfFbShare() {
        return ofFbShare;
    }

    public int getOfFifteenDaysOrThirteenDaysNotActive() {
        return ofFifteenDaysOrThirteenDaysNotActive;
    }

    public int getOfPointControl() {
        return ofPointControl;
    }

    public int getOfPointExpiryDate() {
        return ofPointExpiryDate;
    }

    public int getOfReferralAmount() {
        return ofReferralAmount;
    }

    public int getOfSingleOrder() {
        return ofSingleOrder;
    }

    public int getOfStayInAppMoreThenFifteenMints() {
        return ofStayInAppMoreThenFifteenMints;
    }

    public int getOfVoiceMagicSearch() {
        return ofVoiceMagicSearch;
    }

    public int getProductsPriceControl() {
        return ProductsPriceControl;
    }

    public int getProductsPriceControlCart() {
        return ProductsPriceControlCart;
    }

    public int getScratchLimitCount() {
        return ScratchLimitCount;
    }

    public int getVoiceSearchLimit() {
        return VoiceSearchLimit;
    }

    public boolean isShowVoiceSearchBtn() {
        return showVoiceSearchBtn;
    }

    /**
     * Reads the locally defaulted flag, not showVoiceSearchBtn, so the two can hold different
     * values.
     */
    public boolean isVoiceSearchEnable() {
        return IsVoiceSearchEnable;
    }

    public void setDailyLimitOfPurchaseUsingSpin(int dailyLimitOfPurchaseUsingSpin) {
        DailyLimitOfPurchaseUsingSpin = dailyLimitOfPurchaseUsingSpin;
    }

    public void setOfAppInstall(int ofAppInstall) {
        this.ofAppInstall = ofAppInstall;
    }

    public void setOfAppLogin(int ofAppLogin) {
        this.ofAppLogin = ofAppLogin;
    }

    public void setOfAppOpenFirstTimeOfTheDay(int ofAppOpenFirstTimeOfTheDay) {
        this.ofAppOpenFirstTimeOfTheDay = ofAppOpenFirstTimeOfTheDay;
    }

    public void setOfAppOpenSecondTimeOfTheDay(int ofAppOpenSecondTimeOfTheDay) {
        this.ofAppOpenSecondTimeOfTheDay = ofAppOpenSecondTimeOfTheDay;
    }

    public void setOfBasePoint(int ofBasePoint) {
        this.ofBasePoint = ofBasePoint;
    }

    public void setOfContinuouslySevenDaysAppOpen(int ofContinuouslySevenDaysAppOpen) {
        this.ofContinuouslySevenDaysAppOpen = ofContinuouslySevenDaysAppOpen;
    }

    public void setOfDailyLimitOfVoiceSearch(int ofDailyLimitOfVoiceSearch) {
        this.ofDailyLimitOfVoiceSearch = ofDailyLimitOfVoiceSearch;
    }

    public void setOfFbShare(int ofFbShare) {
        this.ofFbShare = ofFbShare;
    }

    public void setOfFifteenDaysOrThirteenDaysNotActive(int ofFifteenDaysOrThirteenDaysNotActive) {
        this.ofFifteenDaysOrThirteenDaysNotActive = ofFifteenDaysOrThirteenDaysNotActive;
    }

    public void setOfPointControl(int ofPointControl) {
        this.ofPointControl = ofPointControl;
    }

    public void setOfPointExpiryDate(int ofPointExpiryDate) {
        this.ofPointExpiryDate = ofPointExpiryDate;
    }

    public void setOfReferralAmount(int ofReferralAmount) {
        this.ofReferralAmount = ofReferralAmount;
    }

    public void setOfSingleOrder(int ofSingleOrder) {
        this.ofSingleOrder = ofSingleOrder;
    }

    public void setOfStayInAppMoreThenFifteenMints(int ofStayInAppMoreThenFifteenMints) {
        this.ofStayInAppMoreThenFifteenMints = ofStayInAppMoreThenFifteenMints;
    }

    public void setOfVoiceMagicSearch(int ofVoiceMagicSearch) {
        this.ofVoiceMagicSearch = ofVoiceMagicSearch;
    }

    public void setProductsPriceControl(int productsPriceControl) {
        ProductsPriceControl = productsPriceControl;
    }

    public void setProductsPriceControlCart(int productsPriceControlCart) {
        ProductsPriceControlCart = productsPriceControlCart;
    }

    public void setScratchLimitCount(int scratchLimitCount) {
        ScratchLimitCount = scratchLimitCount;
    }

    public void setShowVoiceSearchBtn(boolean showVoiceSearchBtn) {
        this.showVoiceSearchBtn = showVoiceSearchBtn;
    }

    /**
     * Overwrites the initial true; nothing in this class resets it afterwards.
     */
    public void setVoiceSearchEnable(boolean voiceSearchEnable) {
        IsVoiceSearchEnable = voiceSearchEnable;
    }

    public void setVoiceSearchLimit(int voiceSearchLimit) {
        VoiceSearchLimit = voiceSearchLimit;
    }

    @Override
    public String toString() {
        // Lists every field except IsVoiceSearchEnable and VoiceSearchLimit, under the label
        // PointAmountRulesModel, so those two values must be read through their getters.
        return "PointAmountRulesModel{" + "ofFbShare=" + ofFbShare + ", ofAppInstall=" + ofAppInstall + ", ofAppLogin=" + ofAppLogin + ", ofAppOpenFirstTimeOfTheDay=" + ofAppOpenFirstTimeOfTheDay + ", ofAppOpenSecondTimeOfTheDay=" + ofAppOpenSecondTimeOfTheDay + ", ofContinuouslySevenDaysAppOpen=" + ofContinuouslySevenDaysAppOpen + ", ofStayInAppMoreThenFifteenMints=" + ofStayInAppMoreThenFifteenMints + ", ofSingleOrder=" + ofSingleOrder + ", ofPointExpiryDate=" + ofPointExpiryDate + ", ofVoiceMagicSearch=" + ofVoiceMagicSearch + ", ofFifteenDaysOrThirteenDaysNotActive=" + ofFifteenDaysOrThirteenDaysNotActive + ", ofReferralAmount=" + ofReferralAmount + ", ofBasePoint=" + ofBasePoint + ", ofPointControl=" + ofPointControl + ", showVoiceSearchBtn=" + showVoiceSearchBtn + ", ofDailyLimitOfVoiceSearch=" + ofDailyLimitOfVoiceSearch + ", DailyLimitOfPurchaseUsingSpin=" + DailyLimitOfPurchaseUsingSpin + ", ProductsPriceControl=" + ProductsPriceControl + ", ProductsPriceControlCart=" + ProductsPriceControlCart + ", ScratchLimitCount=" + ScratchLimitCount + '}';
    }
}
