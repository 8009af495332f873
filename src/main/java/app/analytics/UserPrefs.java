package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class UserPrefs {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public UserPrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("AjkerdealprefForUserInformation", 0);
        this.editor = this.prefs.edit();
    }

    public void clearUserInfo(Context context) {
        if (context != null) {
            this.editor.clear();
            this.editor.commit();
        }
    }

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

    public HashMap<String, Integer> getDeliveryInfo() {
        HashMap<String, Integer> deliveryInfo = new HashMap<>();

        deliveryInfo.put("district_id", this.prefs.getInt("district_id", -1));
        deliveryInfo.put("area_id", this.prefs.getInt("area_id", -1));
        deliveryInfo.put("deliveryCharge", this.prefs.getInt("deliveryCharge", -1));
        deliveryInfo.put("deliveryCharge_ad", this.prefs.getInt("deliveryCharge_ad", -1));
        deliveryInfo.put("deliveryCharge_mul", this.prefs.getInt("deliveryCharge_mul", -1));

        return deliveryInfo;
    }
}
