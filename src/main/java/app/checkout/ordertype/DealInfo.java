/*
 * Maps one deal's order data to JSON. Each private field carries a @SerializedName, so Gson reads
 * and writes the capitalised key, such as "DealId", rather than the Java name. DealInfo exposes
 * getters only. Values come either from Gson, which fills fields by reflection, or from the nested
 * OrderBuilder, whose chained setters write into a single DealInfo. Fields that are never set keep
 * Java defaults: 0 for numbers and null for strings.
 */
package app.checkout.ordertype;

import com.google.gson.annotations.SerializedName;

public class DealInfo {

    /**
     * Gson matches on the annotation, so a field can be renamed in Java without changing the JSON
     * key.
     */
    @SerializedName("DealId")
    private int dealId;
    /**
     * A null string field is left out of the JSON that a default Gson instance writes.
     */
    @SerializedName("DealTitle")
    private String dealTitle;
    @SerializedName("Sizes")
    private String sizes;
    @SerializedName("Colors")
    private String colors;
    /**
     * The key "CouponQtn" and the field couponQtn use the same spelling, which the accessors keep.
     */
    @SerializedName("CouponQtn")
    private int couponQtn;
    @SerializedName("MerchantId")
    private int merchantId;
    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("IsHoursAvailable")
    private int isHoursAvailable;
    @SerializedName("ProductsSize")
    private String productsSize;
    /**
     * CouponPrice and UnitPrice are the only float fields. Every other amount here is an int and
     * holds whole numbers only.
     */
    @SerializedName("CouponPrice")
    private float couponPrice;
    @SerializedName("UnitPrice")
    private float unitPrice;
    /**
     * Charges in this class are ints, so a value such as 60 is stored exactly and no fraction can
     * be kept.
     */
    @SerializedName("DeliveryCharge")
    private int deliveryCharge;
    @SerializedName("Commission")
    private int commission;
    @SerializedName("UnlockCommission")
    private int unlockCommission;
    @SerializedName("CollectionCharge")
    private int collectionCharge;
    @SerializedName("DeliveryDist")
    private int deliveryDist;
    @SerializedName("ThanaId")
    private int thanaId;
    /**
     * AriaID and AreaId are two separate keys. Each has its own field, getter and setter, and
     * setting one never fills the other.
     */
    @SerializedName("AriaID")
    private int ariaID;
    @SerializedName("AreaId")
    private int areaId;
    @SerializedName("PostalInformation")
    private String postalInformation;
    @SerializedName("ThirdPartyThanaId")
    private int thirdPartyThanaId;
    @SerializedName("CustomerBillingAddress")
    private String customerBillingAddress;
    @SerializedName("CustomerMobile")
    private String customerMobile;
    @SerializedName("CustomerAlternateMobile")
    private String customerAlternateMobile;
    /**
     * The key is "Customername" with a lowercase n, and the field and its accessors follow that
     * spelling.
     */
    @SerializedName("Customername")
    private String customername;
    /**
     * The name is used exactly as it stands in the key, field, getter and setter.
     */
    @SerializedName("BikashMobileNumber")
    private String bikashMobileNumber;
    @SerializedName("SpecialNotes")
    private String specialNotes;
    @SerializedName("OrderType")
    private String orderType;
    @SerializedName("PaymentType")
    private String paymentType;
    @SerializedName("CardType")
    private String cardType;
    @SerializedName("OrderFrom")
    private String orderFrom;
    @SerializedName("OrderSource")
    private String orderSource;
    /**
     * PaymentStatus is a string with no fixed set of values checked here; any text passes through
     * unchanged.
     */
    @SerializedName("PaymentStatus")
    private String paymentStatus;
    @SerializedName("AppVersion")
    private String appVersion;
    @SerializedName("OnlineTransactionId")
    private String onlineTransactionId;
    @SerializedName("TransactionId")
    private String transactionId;
    /**
     * The four percentage fields are ints, so they hold whole percentages such as 5 but not 7.5.
     */
    @SerializedName("AdCashBackPercentage")
    private int adCashBackPercentage;
    @SerializedName("OfferedCashBackPercentage")
    private int offeredCashBackPercentage;
    @SerializedName("AdDiscountPercentage")
    private int adDiscountPercentage;
    @SerializedName("OfferedDiscountPercentage")
    private int offeredDiscountPercentage;
    /**
     * VoucherId, VoucherCode, VoucherCodeId and VoucherType are independent fields. Setting one
     * leaves the others at their defaults.
     */
    @SerializedName("VoucherId")
    private int voucherId;
    @SerializedName("VoucherCode")
    private String voucherCode;
    /**
     * An int amount, so a discount such as 50 is stored as a whole number.
     */
    @SerializedName("DiscountInAmount")
    private int discountInAmount;
    @SerializedName("VoucherCodeId")
    private int voucherCodeId;
    @SerializedName("VoucherType")
    private int voucherType;
    @SerializedName("Sku")
    private String sku;
    @SerializedName("PrescriptionImgUrl")
    private String prescriptionImgUrl;
    @SerializedName("ActualPrice")
    private int actualPrice;
    @SerializedName("BogoReference")
    private int bogoReference;
    @SerializedName("SameDayCharge")
    private int sameDayCharge;
    /**
     * Unlike the other fields, this one starts with capitals. Its accessors are getVSReferenceId
     * and setVSReferenceId.
     */
    @SerializedName("VSReferenceId")
    private int VSReferenceId;
    /**
     * The key is "Resellercommission" with a lowercase c, matched by the field and accessors.
     */
    @SerializedName("Resellercommission")
    private int resellercommission;
    @SerializedName("CatalogId")
    private int catalogId;
    @SerializedName("EventId")
    private int eventId;
    @SerializedName("EventType")
    private int eventType;
    @SerializedName("DeliveryMode")
    private int deliveryMode;
    /**
     * Defaults to 0 when no count is set, the same as every other int field here.
     */
    @SerializedName("CartItemCount")
    private int cartItemCount;

    /**
     * Returns 0 when no deal id was set, since int fields start at 0.
     */
    public int getDealId() {
        return dealId;
    }

    /**
     * Returns null when no title was set, unlike the int getters, which return 0.
     */
    public String getDealTitle() {
        return dealTitle;
    }

    public String getSizes() {
        return sizes;
    }

    public String getColors() {
        return colors;
    }

    /**
     * Returns the quantity as set, with no range applied. 0 is returned when it was never set.
     */
    public int getCouponQtn() {
        return couponQtn;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getIsHoursAvailable() {
        return isHoursAvailable;
    }

    public String getProductsSize() {
        return productsSize;
    }

    /**
     * Returns the stored float unchanged, with no rounding.
     */
    public float getCouponPrice() {
        return couponPrice;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public int getCommission() {
        return commission;
    }

    public int getUnlockCommission() {
        return unlockCommission;
    }

    public int getCollectionCharge() {
        return collectionCharge;
    }

    public int getDeliveryDist() {
        return deliveryDist;
    }

    public int getThanaId() {
        return thanaId;
    }

    /**
     * Returns the value under the "AriaID" key, which is separate from getAreaId.
     */
    public int getAriaID() {
        return ariaID;
    }

    /**
     * Returns the value under the "AreaId" key; see getAriaID for the other key.
     */
    public int getAreaId() {
        return areaId;
    }

    public String getPostalInformation() {
        return postalInformation;
    }

    public int getThirdPartyThanaId() {
        return thirdPartyThanaId;
    }

    public String getCustomerBillingAddress() {
        return customerBillingAddress;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerAlternateMobile() {
        return customerAlternateMobile;
    }

    /**
     * The getter keeps the key's lowercase n, so it is getCustomername, not getCustomerName.
     */
    public String getCustomername() {
        return customername;
    }

    public String getBikashMobileNumber() {
        return bikashMobileNumber;
    }

    public String getSpecialNotes() {
        return specialNotes;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCardType() {
        return cardType;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOnlineTransactionId() {
        return onlineTransactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getAdCashBackPercentage() {
        return adCashBackPercentage;
    }

    public int getOfferedCashBackPercentage() {
        return offeredCashBackPercentage;
    }

    public int getAdDiscountPercentage() {
        return adDiscountPercentage;
    }

    public int getOfferedDiscountPercentage() {
        return offeredDiscountPercentage;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * Returns the whole-number discount amount, or 0 when none was set.
     */
    public int getDiscountInAmount() {
        return discountInAmount;
    }

    public int getVoucherCodeId() {
        return voucherCodeId;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public String getSku() {
        return sku;
    }

    public String getPrescriptionImgUrl() {
        return prescriptionImgUrl;
    }

    public int getActualPrice() {
        return actualPrice;
    }

    public int getBogoReference() {
        return bogoReference;
    }

    public int getSameDayCharge() {
        return sameDayCharge;
    }

    /**
     * The capitals come from the field name, so this getter is getVSReferenceId.
     */
    public int getVSReferenceId() {
        return VSReferenceId;
    }

    public int getResellercommission() {
        return resellercommission;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    /**
     * Builds a DealInfo through chained setters. The target is a protected final field, so a
     * subclass can reach the object under construction, but the builder can never switch to a
     * fresh one: one builder yields one object.
     */
    public static class OrderBuilder {
        protected final DealInfo dealInfo = new DealInfo();

        public OrderBuilder setDealId(int dealId) {
            // A nested class may write its outer class's private fields in Java, which is why
            // DealInfo itself needs no setters.
            dealInfo.dealId = dealId;
            return this;
        }

        /**
         * Each setter returns the builder so calls can chain. Calling the same setter again
         * overwrites the earlier value.
         */
        public OrderBuilder setDealTitle(String dealTitle) {
            dealInfo.dealTitle = dealTitle;
            return this;
        }

        public OrderBuilder setSizes(String sizes) {
            dealInfo.sizes = sizes;
            return this;
        }

        public OrderBuilder setColors(String colors) {
            dealInfo.colors = colors;
            return this;
        }

        public OrderBuilder setCouponQtn(int couponQtn) {
            // No range check: 0 or negative quantities are stored as given.
            dealInfo.couponQtn = couponQtn;
            return this;
        }

        public OrderBuilder setMerchantId(int merchantId) {
            dealInfo.merchantId = merchantId;
            return this;
        }

        public OrderBuilder setCustomerId(int customerId) {
            dealInfo.customerId = customerId;
            return this;
        }

        public OrderBuilder setIsHoursAvailable(int isHoursAvailable) {
            dealInfo.isHoursAvailable = isHoursAvailable;
            return this;
        }

        public OrderBuilder setProductsSize(String productsSize) {
            dealInfo.productsSize = productsSize;
            return this;
        }

        public OrderBuilder setCouponPrice(float couponPrice) {
            // A float such as 99.5 is stored unchanged.
            dealInfo.couponPrice = couponPrice;
            return this;
        }

        public OrderBuilder setUnitPrice(float unitPrice) {
            dealInfo.unitPrice = unitPrice;
            return this;
        }

        public OrderBuilder setDeliveryCharge(int deliveryCharge) {
            dealInfo.deliveryCharge = deliveryCharge;
            return this;
        }

        public OrderBuilder setCommission(int commission) {
            dealInfo.commission = commission;
            return this;
        }

        public OrderBuilder setUnlockCommission(int unlockCommission) {
            dealInfo.unlockCommission = unlockCommission;
            return this;
        }

        public OrderBuilder setCollectionCharge(int collectionCharge) {
            dealInfo.collectionCharge = collectionCharge;
            return this;
        }

        public OrderBuilder setDeliveryDist(int deliveryDist) {
            dealInfo.deliveryDist = deliveryDist;
            return this;
        }

        public OrderBuilder setThanaId(int thanaId) {
            dealInfo.thanaId = thanaId;
            return this;
        }

        public OrderBuilder setAriaID(int ariaID) {
            // Fills AriaID only. AreaId is set separately through setAreaId.
            dealInfo.ariaID = ariaID;
            return this;
        }

        public OrderBuilder setAreaId(int areaId) {
            dealInfo.areaId = areaId;
            return this;
        }

        public OrderBuilder setPostalInformation(String postalInformation) {
            dealInfo.postalInformation = postalInformation;
            return this;
        }

        public OrderBuilder setThirdPartyThanaId(int thirdPartyThanaId) {
            dealInfo.thirdPartyThanaId = thirdPartyThanaId;
            return this;
        }

        public OrderBuilder setCustomerBillingAddress(String customerBillingAddress) {
            dealInfo.customerBillingAddress = customerBillingAddress;
            return this;
        }

        public OrderBuilder setCustomerMobile(String customerMobile) {
            dealInfo.customerMobile = customerMobile;
            return this;
        }

        public OrderBuilder setCustomerAlternateMobile(String customerAlternateMobile) {
            dealInfo.customerAlternateMobile = customerAlternateMobile;
            return this;
        }

        public OrderBuilder setCustomername(String customername) {
            // The method name keeps the key's spelling with a lowercase n.
            dealInfo.customername = customername;
            return this;
        }

        public OrderBuilder setBikashMobileNumber(String bikashMobileNumber) {
            dealInfo.bikashMobileNumber = bikashMobileNumber;
            return this;
        }

        public OrderBuilder setSpecialNotes(String specialNotes) {
            dealInfo.specialNotes = specialNotes;
            return this;
        }

        public OrderBuilder setOrderType(String orderType) {
            dealInfo.orderType = orderType;
            return this;
        }

        public OrderBuilder setPaymentType(String paymentType) {
            dealInfo.paymentType = paymentType;
            return this;
        }

        public OrderBuilder setCardType(String cardType) {
            dealInfo.cardType = cardType;
            return this;
        }

        public OrderBuilder setOrderFrom(String orderFrom) {
            dealInfo.orderFrom = orderFrom;
            return this;
        }

        public OrderBuilder setOrderSource(String orderSource) {
            dealInfo.orderSource = orderSource;
            return this;
        }

        public OrderBuilder setPaymentStatus(String paymentStatus) {
            dealInfo.paymentStatus = paymentStatus;
            return this;
        }

        public OrderBuilder setAppVersion(String appVersion) {
            dealInfo.appVersion = appVersion;
            return this;
        }

        public OrderBuilder setOnlineTransactionId(String onlineTransactionId) {
            dealInfo.onlineTransactionId = onlineTransactionId;
            return this;
        }

        public OrderBuilder setTransactionId(String transactionId) {
            dealInfo.transactionId = transactionId;
            return this;
        }

        public OrderBuilder setAdCashBackPercentage(int adCashBackPercentage) {
            dealInfo.adCashBackPercentage = adCashBackPercentage;
            return this;
        }

        public OrderBuilder setOfferedCashBackPercentage(int offeredCashBackPercentage) {
            dealInfo.offeredCashBackPercentage = offeredCashBackPercentage;
            return this;
        }

        public OrderBuilder setAdDiscountPercentage(int adDiscountPercentage) {
            dealInfo.adDiscountPercentage = adDiscountPercentage;
            return this;
        }

        public OrderBuilder setOfferedDiscountPercentage(int offeredDiscountPercentage) {
            dealInfo.offeredDiscountPercentage = offeredDiscountPercentage;
            return this;
        }

        public OrderBuilder setVoucherId(int voucherId) {
            // Sets only the voucher id. The code, code id and type each need their own setter
            // call.
            dealInfo.voucherId = voucherId;
            return this;
        }

        public OrderBuilder setVoucherCode(String voucherCode) {
            dealInfo.voucherCode = voucherCode;
            return this;
        }

        public OrderBuilder setDiscountInAmount(int discountInAmount) {
            // Stores a whole-number amount. It does not change any voucher field.
            dealInfo.discountInAmount = discountInAmount;
            return this;
        }

        public OrderBuilder setVoucherCodeId(int voucherCodeId) {
            dealInfo.voucherCodeId = voucherCodeId;
            return this;
        }

        public OrderBuilder setVoucherType(int voucherType) {
            dealInfo.voucherType = voucherType;
            return this;
        }

        public OrderBuilder setSku(String sku) {
            dealInfo.sku = sku;
            return this;
        }

        public OrderBuilder setPrescriptionImgUrl(String prescriptionImgUrl) {
            dealInfo.prescriptionImgUrl = prescriptionImgUrl;
            return this;
        }

        public OrderBuilder setActualPrice(int actualPrice) {
            dealInfo.actualPrice = actualPrice;
            return this;
        }

        public OrderBuilder setBogoReference(int bogoReference) {
            dealInfo.bogoReference = bogoReference;
            return this;
        }

        public OrderBuilder setSameDayCharge(int sameDayCharge) {
            dealInfo.sameDayCharge = sameDayCharge;
            return this;
        }

        public OrderBuilder setVSReferenceId(int VSReferenceId) {
            // The parameter shares the field's name, so the write goes through dealInfo to reach
            // the field.
            dealInfo.VSReferenceId = VSReferenceId;
            return this;
        }

        public OrderBuilder setResellercommission(int resellercommission) {
            dealInfo.resellercommission = resellercommission;
            return this;
        }

        public OrderBuilder setCatalogId(int catalogId) {
            dealInfo.catalogId = catalogId;
            return this;
        }

        public OrderBuilder setEventId(int eventId) {
            dealInfo.eventId = eventId;
            return this;
        }

        public OrderBuilder setEventType(int eventType) {
            dealInfo.eventType = eventType;
            return this;
        }

        public OrderBuilder setDeliveryMode(int deliveryMode) {
            dealInfo.deliveryMode = deliveryMode;
            return this;
        }

        public OrderBuilder setCartItemCount(int cartItemCount) {
            // Any int is accepted, including 0, which is also the unset default.
            dealInfo.cartItemCount = cartItemCount;
            return this;
        }

        /**
         * Returns the same DealInfo each time, not a copy. Two build calls give the same object,
         * and a setter used after build changes the object already returned.
         */
        public DealInfo build() {
            return dealInfo;
        }
    }
}
