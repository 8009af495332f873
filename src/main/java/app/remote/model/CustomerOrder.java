/*
 * Gson model of one customer order row. It holds coupon and deal ids, title, company, price,
 * payment status, images, many Int status flags, comments, dates and bKash payment fields. Two
 * fields are int arrays rather than single ints. Most fields have both getters and setters. The
 * last four, dealId, referrerMobile, businessModel and merchantId, have getters only and get their
 * values from parsing. Int fields stay 0, the boolean stays false, and strings, the list and the
 * arrays stay null when their keys are absent.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CustomerOrder {

    @SerializedName("CouponId")
    private int couponId;

    @SerializedName("DealTitle")
    private String dealTitle;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("PostedOn")
    private String postedOn;

    /**
     * Stored as an int, so a fractional JSON number fails to parse here rather than being rounded.
     */
    @SerializedName("AppDiscountPrice")
    private int appDiscountPrice;

    @SerializedName("PaymentStatus")
    private String paymentStatus;

    /**
     * Null, not empty, when the key is missing, so callers must check before indexing.
     */
    @SerializedName("SmallImageList")
    private List<String> smallImageList;

    /**
     * These Is-named values are ints, not booleans; a JSON true or false in these keys makes Gson
     * throw while parsing the whole order.
     */
    @SerializedName("IsDone")
    private int isDone;

    @SerializedName("PreshipmentStatusCheck")
    private int preshipmentStatusCheck;

    /**
     * Expects a JSON array of numbers; a bare number under this key fails parsing, and a missing
     * key leaves the field null.
     */
    @SerializedName("PODStatusCheck")
    private int[] PODStatusCheck;

    @SerializedName("IsDeliveredButtonShow")
    private int isDeliveredButtonShow;

    @SerializedName("IsCancelBefCrmConfirmation")
    private int isCancelBefCrmConfirmation;

    /**
     * Also an int array rather than a single flag, with the same parsing rules as PODStatusCheck.
     */
    @SerializedName("IsCancelAftCrmConfirmation")
    private int[] isCancelAftCrmConfirmation;

    @SerializedName("IsShowReliveButton")
    private int isShowReliveButton;

    @SerializedName("IsSelfDelivered")
    private int isSelfDelivered;

    @SerializedName("IsProductCommentShow")
    private int isProductCommentShow;

    @SerializedName("PreshipmentComment")
    private String preshipmentComment;

    @SerializedName("PODComment")
    private String PODComment;

    @SerializedName("PODNumber")
    private String PODNumber;

    @SerializedName("CourierName")
    private String courierName;

    @SerializedName("DeliveredComment")
    private String deliveredComment;

    @SerializedName("CancelComment")
    private String cancelComment;

    /**
     * The key is matched exactly, including the lower-case d, so it must stay as the server sends
     * it.
     */
    @SerializedName("CrmConfirmationdate")
    private String crmConfirmationdate;

    /**
     * Dates are kept as the strings the server sends; nothing here parses or formats them.
     */
    @SerializedName("DeliveryDate")
    private String deliveryDate;

    @SerializedName("IsBkashButtonEnable")
    private int isBkashButtonEnable;

    @SerializedName("BkashText")
    private String bkashText;

    @SerializedName("BkashPaymentUrl")
    private String bkashPaymentUrl;

    /**
     * A real boolean, unlike the int flags above, so this key must hold true or false.
     */
    @SerializedName("Relive")
    private boolean relive;

    @SerializedName("DealId")
    private int dealId;

    @SerializedName("ReferrerMobile")
    private String referrerMobile;

    @SerializedName("BusinessModel")
    private int businessModel;

    @SerializedName("MerchantId")
    private int merchantId;

    public int getCouponId() {
        return couponId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public int getAppDiscountPrice() {
        return appDiscountPrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public List<String> getSmallImageList() {
        return smallImageList;
    }

    public int getIsDone() {
        return isDone;
    }

    public int getPreshipmentStatusCheck() {
        return preshipmentStatusCheck;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this order's data.
     */
    public int[] getPODStatusCheck() {
        return PODStatusCheck;
    }

    public int getIsDeliveredButtonShow() {
        return isDeliveredButtonShow;
    }

    public int getIsCancelBefCrmConfirmation() {
        return isCancelBefCrmConfirmation;
    }

    /**
     * Returns the stored array itself, like getPODStatusCheck.
     */
    public int[] getIsCancelAftCrmConfirmation() {
        return isCancelAftCrmConfirmation;
    }

    public int getIsShowReliveButton() {
        return isShowReliveButton;
    }

    public int getIsSelfDelivered() {
        return isSelfDelivered;
    }

    public int getIsProductCommentShow() {
        return isProductCommentShow;
    }

    public String getPreshipmentComment() {
        return preshipmentComment;
    }

    public String getPODComment() {
        return PODComment;
    }

    public String getPODNumber() {
        return PODNumber;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getDeliveredComment() {
        return deliveredComment;
    }

    public String getCancelComment() {
        return cancelComment;
    }

    public String getCrmConfirmationdate() {
        return crmConfirmationdate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public int getIsBkashButtonEnable() {
        return isBkashButtonEnable;
    }

    public String getBkashText() {
        return bkashText;
    }

    public String getBkashPaymentUrl() {
        return bkashPaymentUrl;
    }

    /**
     * Uses the is prefix because the field is a boolean, while the int flags use getIs names.
     */
    public boolean isRelive() {
        return relive;
    }

    /**
     * The setters let orders be built or adjusted in code, but they cover only the fields above
     * dealId.
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public void setAppDiscountPrice(int appDiscountPrice) {
        this.appDiscountPrice = appDiscountPrice;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSmallImageList(List<String> smallImageList) {
        this.smallImageList = smallImageList;
    }

    /**
     * Sets the raw int flag; no range is enforced, so any int is kept.
     */
    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public void setPreshipmentStatusCheck(int preshipmentStatusCheck) {
        this.preshipmentStatusCheck = preshipmentStatusCheck;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setPODStatusCheck(int[] PODStatusCheck) {
        this.PODStatusCheck = PODStatusCheck;
    }

    public void setIsDeliveredButtonShow(int isDeliveredButtonShow) {
        this.isDeliveredButtonShow = isDeliveredButtonShow;
    }

    public void setIsCancelBefCrmConfirmation(int isCancelBefCrmConfirmation) {
        this.isCancelBefCrmConfirmation = isCancelBefCrmConfirmation;
    }

    public void setIsCancelAftCrmConfirmation(int[] isCancelAftCrmConfirmation) {
        this.isCancelAftCrmConfirmation = isCancelAftCrmConfirmation;
    }

    public void setIsShowReliveButton(int isShowReliveButton) {
        this.isShowReliveButton = isShowReliveButton;
    }

    public void setIsSelfDelivered(int isSelfDelivered) {
        this.isSelfDelivered = isSelfDelivered;
    }

    public void setIsProductCommentShow(int isProductCommentShow) {
        this.isProductCommentShow = isProductCommentShow;
    }

    public void setPreshipmentComment(String preshipmentComment) {
        this.preshipmentComment = preshipmentComment;
    }

    public void setPODComment(String PODComment) {
        this.PODComment = PODComment;
    }

    public void setPODNumber(String PODNumber) {
        this.PODNumber = PODNumber;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setDeliveredComment(String deliveredComment) {
        this.deliveredComment = deliveredComment;
    }

    public void setCancelComment(String cancelComment) {
        this.cancelComment = cancelComment;
    }

    public void setCrmConfirmationdate(String crmConfirmationdate) {
        this.crmConfirmationdate = crmConfirmationdate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setIsBkashButtonEnable(int isBkashButtonEnable) {
        this.isBkashButtonEnable = isBkashButtonEnable;
    }

    public void setBkashText(String bkashText) {
        this.bkashText = bkashText;
    }

    public void setBkashPaymentUrl(String bkashPaymentUrl) {
        this.bkashPaymentUrl = bkashPaymentUrl;
    }

    public void setRelive(boolean relive) {
        this.relive = relive;
    }

    /**
     * Only a getter exists from here on, so these four values come solely from parsing.
     */
    public int getDealId() {
        return dealId;
    }

    public String getReferrerMobile() {
        return referrerMobile;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public int getMerchantId() {
        return merchantId;
    }
}
