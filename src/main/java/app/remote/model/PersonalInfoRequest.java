/*
 * Request body for a customer's personal and delivery details. It covers name, two mobile numbers,
 * gender, a KnowAboutUs string, a home address given as district, thana and area ids plus Bangla
 * name strings, a postcode, three integer flag and id fields, and a separate block of delivery
 * address strings. All twenty-three fields are set by one constructor in declaration order, and
 * each has a getter and a setter. Gson writes them under their capitalized keys.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class PersonalInfoRequest {

    /**
     * The int fields are always written to the JSON, even when 0. With default settings, a null
     * String field is left out instead.
     */
    @SerializedName("CustomerId")
    private int customerId;

    @SerializedName("Name")
    private String name;

    @SerializedName("Mobile")
    private String mobile;

    /**
     * AreaId, DeliveryAreaId and FetchedAreaId are three separate ints. Nothing here copies one
     * into another, so each must be passed explicitly, and a 0 left in one is sent as 0.
     */
    @SerializedName("AreaId")
    private int areaId;

    @SerializedName("Address")
    private String address;

    /**
     * The home location is sent twice, as DistrictId, ThanaId and AreaId and as the three Bangla
     * name strings below. Nothing here keeps the ids and names in step, so changing one set leaves
     * the other unchanged.
     */
    @SerializedName("DistrictId")
    private int districtId;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("KnowAboutUs")
    private String knowAboutUs;

    @SerializedName("ThanaId")
    private int thanaId;

    @SerializedName("DeliveryAreaId")
    private int deliveryAreaId;

    /**
     * PostCode and DeliveryPostCode are independent strings; setting one never fills the other.
     */
    @SerializedName("PostCode")
    private String postCode;

    @SerializedName("DistrictBangla")
    private String districtBangla;

    @SerializedName("ThanaNameBangla")
    private String thanaNameBangla;

    @SerializedName("AreaNameBangla")
    private String areaNameBangla;

    /**
     * ThanaFlag and ChargeFlag are plain ints, and no range or allowed values are fixed for them
     * here.
     */
    @SerializedName("ThanaFlag")
    private int thanaFlag;

    @SerializedName("FetchedAreaId")
    private int fetchedAreaId;

    @SerializedName("ChargeFlag")
    private int chargeFlag;

    /**
     * The delivery block is text throughout: DeliveryDistrict and DeliveryThana carry names, not
     * ids. DeliveryAreaId is the only delivery field that is an integer id.
     */
    @SerializedName("DeliveryPostCode")
    private String deliveryPostCode;

    @SerializedName("DeliveryAddress")
    private String deliveryAddress;

    @SerializedName("DeliveryDistrict")
    private String deliveryDistrict;

    @SerializedName("DeliveryThana")
    private String deliveryThana;

    @SerializedName("DeliveryPostalArea")
    private String deliveryPostalArea;

    /**
     * OtherMobile is a second contact number kept apart from Mobile. Nothing checks its format or
     * that it differs from Mobile.
     */
    @SerializedName("OtherMobile")
    private String otherMobile;

    /**
     * Twenty-three positional parameters with long runs of the same type: three Bangla strings,
     * then ThanaFlag, FetchedAreaId and ChargeFlag as ints, then five delivery strings. Swapping
     * two neighbours in a run, such as ChargeFlag and ThanaFlag, still compiles and sends each
     * value under the wrong key.
     */
    public PersonalInfoRequest(int customerId, String name, String mobile, int areaId, String address, int districtId, String gender, String knowAboutUs, int thanaId, int deliveryAreaId, String postCode, String districtBangla, String thanaNameBangla, String areaNameBangla, int thanaFlag, int fetchedAreaId, int chargeFlag, String deliveryPostCode, String deliveryAddress, String deliveryDistrict, String deliveryThana, String deliveryPostalArea, String otherMobile) {
        this.customerId = customerId;
        this.name = name;
        this.mobile = mobile;
        this.areaId = areaId;
        this.address = address;
        this.districtId = districtId;
        this.gender = gender;
        this.knowAboutUs = knowAboutUs;
        this.thanaId = thanaId;
        this.deliveryAreaId = deliveryAreaId;
        this.postCode = postCode;
        this.districtBangla = districtBangla;
        this.thanaNameBangla = thanaNameBangla;
        this.areaNameBangla = areaNameBangla;
        this.thanaFlag = thanaFlag;
        this.fetchedAreaId = fetchedAreaId;
        this.chargeFlag = chargeFlag;
        this.deliveryPostCode = deliveryPostCode;
        this.deliveryAddress = deliveryAddress;
        this.deliveryDistrict = deliveryDistrict;
        this.deliveryThana = deliveryThana;
        this.deliveryPostalArea = deliveryPostalArea;
        this.otherMobile = otherMobile;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getGender() {
        return gender;
    }

    public String getKnowAboutUs() {
        return knowAboutUs;
    }

    public int getThanaId() {
        return thanaId;
    }

    public int getDeliveryAreaId() {
        return deliveryAreaId;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getDistrictBangla() {
        return districtBangla;
    }

    public String getThanaNameBangla() {
        return thanaNameBangla;
    }

    public String getAreaNameBangla() {
        return areaNameBangla;
    }

    public int getThanaFlag() {
        return thanaFlag;
    }

    public int getFetchedAreaId() {
        return fetchedAreaId;
    }

    public int getChargeFlag() {
        return chargeFlag;
    }

    public String getDeliveryPostCode() {
        return deliveryPostCode;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryDistrict() {
        return deliveryDistrict;
    }

    public String getDeliveryThana() {
        return deliveryThana;
    }

    public String getDeliveryPostalArea() {
        return deliveryPostalArea;
    }

    public String getOtherMobile() {
        return otherMobile;
    }

    /**
     * The setters change one field at a time after construction. A caller can, for example,
     * replace only the delivery address on an existing instance before sending it again.
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setKnowAboutUs(String knowAboutUs) {
        this.knowAboutUs = knowAboutUs;
    }

    public void setThanaId(int thanaId) {
        this.thanaId = thanaId;
    }

    public void setDeliveryAreaId(int deliveryAreaId) {
        this.deliveryAreaId = deliveryAreaId;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setDistrictBangla(String districtBangla) {
        this.districtBangla = districtBangla;
    }

    public void setThanaNameBangla(String thanaNameBangla) {
        this.thanaNameBangla = thanaNameBangla;
    }

    public void setAreaNameBangla(String areaNameBangla) {
        this.areaNameBangla = areaNameBangla;
    }

    public void setThanaFlag(int thanaFlag) {
        this.thanaFlag = thanaFlag;
    }

    public void setFetchedAreaId(int fetchedAreaId) {
        this.fetchedAreaId = fetchedAreaId;
    }

    public void setChargeFlag(int chargeFlag) {
        this.chargeFlag = chargeFlag;
    }

    public void setDeliveryPostCode(String deliveryPostCode) {
        this.deliveryPostCode = deliveryPostCode;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryDistrict(String deliveryDistrict) {
        this.deliveryDistrict = deliveryDistrict;
    }

    public void setDeliveryThana(String deliveryThana) {
        this.deliveryThana = deliveryThana;
    }

    public void setDeliveryPostalArea(String deliveryPostalArea) {
        this.deliveryPostalArea = deliveryPostalArea;
    }

    public void setOtherMobile(String otherMobile) {
        this.otherMobile = otherMobile;
    }
}
