package app.account.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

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

    @SerializedName("CustomerBillingAddress")
    private CustomerBillingAddress customerBillingAddress;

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
}
