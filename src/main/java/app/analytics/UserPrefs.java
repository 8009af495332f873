/*
 * Stores the signed-in user's profile and delivery location in the
 * "AjkerdealprefForUserInformation" preferences file. saveUserInfo writes the whole profile in one
 * apply, the single-field setters each apply one key, and getUserDetails and getDeliveryInfo read
 * fields back as maps with "" or -1 for missing keys. One editor created in the constructor serves
 * every write. clearUserInfo wipes the file synchronously.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class UserPrefs {
    public Context context;
    public SharedPreferences.Editor editor;
    /**
     * Each setter applies right after its put, so no change waits in this shared editor for a
     * later call.
     */
    public SharedPreferences prefs;

    public UserPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * The null test is on the argument, not on the stored context; clearing removes every key,
     * delivery fields included.
     */
    public void clearUserInfo(Context context) {
        if (context != null) {
            this.editor.clear();
            this.editor.commit();
        }
    }

    /**
     * Answers eight profile strings; any key never saved comes back as "" rather than null.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();

        user.put("email", this.prefs.getString("email", ""));
        user.put("name", this.prefs.getString("name", ""));
        user.put("mobilenumber", this.prefs.getString("mobilenumber", ""));
        user.put("gender", this.prefs.getString("gender", ""));
        user.put("address", this.prefs.getString("address", ""));
        user.put("districtbangla", this.prefs.getString("districtbangla", ""));
        user.put("districtenglish", this.prefs.getString("districtenglish", ""));
        user.put("knowaboutus", this.prefs.getString("knowaboutus", ""));

        return user;
    }

    /**
     * Of these five keys this class writes only district_id and area_id, so the three charge
     * entries read -1 unless something else stores them.
     */
    public HashMap<String, Integer> getDeliveryInfo() {
        HashMap<String, Integer> deliveryInfo = new HashMap<>();

        deliveryInfo.put("district_id", this.prefs.getInt("district_id", -1));
        deliveryInfo.put("area_id", this.prefs.getInt("area_id", -1));
        deliveryInfo.put("deliveryCharge", this.prefs.getInt("deliveryCharge", -1));
        deliveryInfo.put("deliveryCharge_ad", this.prefs.getInt("deliveryCharge_ad", -1));
        deliveryInfo.put("deliveryCharge_mul", this.prefs.getInt("deliveryCharge_mul", -1));

        return deliveryInfo;
    }

    /**
     * All twelve values land in one apply, so a reader never sees half a profile; the two referral
     * amounts are stored but not read back by this class.
     */
    public void saveUserInfo(String email, String name, String mobileNumber, String gender, String address,
                             String districtBangla, String districtEnglish, String knowAboutUs, int districtId,
                             int areaId, int referrerAmount, int referralAmount) {
        this.editor.putString("email", email);
        this.editor.putString("name", name);
        this.editor.putString("mobilenumber", mobileNumber);
        this.editor.putString("gender", gender);
        this.editor.putString("address", address);
        this.editor.putString("districtbangla", districtBangla);
        this.editor.putString("districtenglish", districtEnglish);
        this.editor.putString("knowaboutus", knowAboutUs);
        // Uses the key "district_id", the one getDeliveryInfo reads; AppPrefs keeps its own
        // "districtId" in another file.
        this.editor.putInt("district_id", districtId);
        this.editor.putInt("area_id", areaId);
        this.editor.putInt("ReferrerAmount", referrerAmount);
        this.editor.putInt("ReferralAmount", referralAmount);
        this.editor.apply();
    }

    /**
     * The thana, post code, has-area and charge-tract keys written by these setters have no getter
     * in this class.
     */
    public void setThanaId(int thanaId) {
        this.editor.putInt("thana_id", thanaId).apply();
    }

    public void setThanaNameBangla(String thanaName) {
        this.editor.putString("thana_name_bangla", thanaName).apply();
    }

    /**
     * Writes the same "area_id" key as saveUserInfo, so whichever runs last wins.
     */
    public void setAreaId(int areaId) {
        this.editor.putInt("area_id", areaId).apply();
    }

    public void setAreaNameBangla(String areaName) {
        this.editor.putString("area_name_bng", areaName).apply();
    }

    public void setPostCode(String postCode) {
        this.editor.putString("post_code", postCode).apply();
    }

    public void setHasArea(int hasArea) {
        this.editor.putInt("has_area", hasArea).apply();
    }

    public void setThirdPartyThanaId(int thirdPartyThanaId) {
        this.editor.putInt("third_party_thana_id", thirdPartyThanaId).apply();
    }

    public void setChargeTract(int chargeTract) {
        this.editor.putInt("charge_tract", chargeTract).apply();
    }

    public void setCustomerAlterMobileNumber(String mobileNumber) {
        this.editor.putString("cus_alter_mobile_no", mobileNumber).apply();
    }
}
