/*
 * Holds a customer profile that Gson fills from JSON, binding each field by the key in its
 * @SerializedName annotation rather than by its Java name. Keys missing from the JSON leave int
 * fields at 0 and String or object fields at null, because no field has an initializer. Only the
 * first seven fields, up to the billing address, have setters. The remaining fields have getters
 * only, so they change only by parsing new JSON.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * The annotation string must match the server key exactly, including case. Renaming the Java
     * field is harmless, but editing the string silently leaves the value at its default.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Email")
    private String email;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("ProfileImage")
    private String profileImage;

    @SerializedName("CustomerRanking")
    private int customerRanking;

    /**
     * Parsed as a nested JSON object using CustomerBillingAddress's own annotations. It is null
     * when the key is absent or JSON null.
     */
    @SerializedName("CustomerBillingAddress")
    private CustomerBillingAddress customerBillingAddress;

    @SerializedName("TotalPoint")
    private int totalPoint;

    @SerializedName("TotalADCBalance")
    private int totalADCBalance;

    @SerializedName("MyCartCount")
    private int myCartCount;

    @SerializedName("WishListCount")
    private int wishListCount;

    @SerializedName("Address")
    private String address;

    @SerializedName("Gender")
    private String gender;

    @SerializedName("District")
    private String district;

    @SerializedName("Location")
    private String location;

    @SerializedName("LocationBng")
    private String locationBng;

    @SerializedName("KnowingSource")
    private String knowingSource;

    @SerializedName("DistrictId")
    private int districtId;

    @SerializedName("AreaId")
    private int areaId;

    /**
     * Arrives as a number, not a boolean. The getter returns it unchanged and gives 0 when the key
     * was missing.
     */
    @SerializedName("IsVerified")
    private int isVerified;

    @SerializedName("ReferrerAmount")
    private int referrerAmount;

    @SerializedName("ReferralAmount")
    private int referralAmount;

    @SerializedName("ReferralCode")
    private String referralCode;

    @SerializedName("Thana")
    private String thana;

    @SerializedName("Area")
    private String area;

    @SerializedName("PostalCode")
    private String postalCode;

    @SerializedName("StarCustomer")
    private int starCustomer;

    @SerializedName("RecommendedCustomer")
    private int recommendedCustomer;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public int getCustomerRanking() {
        return customerRanking;
    }

    public CustomerBillingAddress getCustomerBillingAddress() {
        return customerBillingAddress;
    }

    /**
     * Setters stop at the billing address. Fields from totalPoint onward can only come from
     * parsing.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setCustomerRanking(int customerRanking) {
        this.customerRanking = customerRanking;
    }

    public void setCustomerBillingAddress(CustomerBillingAddress customerBillingAddress) {
        this.customerBillingAddress = customerBillingAddress;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public int getTotalADCBalance() {
        return totalADCBalance;
    }

    public int getMyCartCount() {
        return myCartCount;
    }

    public int getWishListCount() {
        return wishListCount;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getDistrict() {
        return district;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationBng() {
        return locationBng;
    }

    public String getKnowingSource() {
        return knowingSource;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getAreaId() {
        return areaId;
    }

    /**
     * Despite the is prefix, this returns the raw int from the JSON. Callers decide which numbers
     * mean verified.
     */
    public int isVerified() {
        return isVerified;
    }

    public int getReferrerAmount() {
        return referrerAmount;
    }

    public int getReferralAmount() {
        return referralAmount;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getThana() {
        return thana;
    }

    public String getArea() {
        return area;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getStarCustomer() {
        return starCustomer;
    }

    public int getRecommendedCustomer() {
        return recommendedCustomer;
    }
}
