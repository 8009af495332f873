/*
 * Wraps one private SharedPreferences store in typed getters and setters for login state, user and
 * district ids, price-control values, the delivery address book and a daily voice-search quota.
 * The store sits in a static field, so every AppPrefs object, including the singleton from
 * getInstance, reads and writes the same file. Setters use apply, so they return before the value
 * reaches disk.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.HashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AppPrefs {

    public static AppPrefs instance;

    /**
     * Null until the first AppPrefs is built. Later constructors keep the store that is already
     * open.
     */
    public static SharedPreferences prefs;
    public static Boolean loggedInFlag = false;
    public static String cachedTextOne ="";
    public static String cachedTextTwo ="";
    public static int cachedCount = 0;

    public static String cachedTextThree ="";
    public static String cachedTextFour ="";
    public static Boolean loggedInFlagCopy = false;

    public static final String UserIdKey = "userIdKey";
    public static Boolean wishlistFlag = false;
    public static String sourcePage = "";
    public static String sourceValue = "";
    public static int appPgStatus = 0;


    public AppPrefs(Context context){
        if (prefs == null)
            prefs = context.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Only the first
     * caller's context is used to open the store, and later contexts are ignored.
     */
    public static synchronized AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
            if (prefs == null)
                prefs = context.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE);

        }
        return instance;
    }

    public int getCartPriceControl(){
        // Falls back to 100 when no value has been stored.
        return prefs.getInt("ProductsPriceControlCart",100);
    }

    public String getDeviceId(){
        // Returns the literal text "deviceId" when no id has been stored.
        return prefs.getString("deviceId","deviceId");
    }

    public int getPriceControl(){
        return prefs.getInt("ProductsPriceControl",100);
    }

    // What is kept of the password for the old-password check: a salted PBKDF2 hash, never the password itself
    public static String passwordHash(String password, int userId) {
        try {
            // Uses PBKDF2-HMAC-SHA1 with 10000 iterations and a 256-bit output. The salt is a
            // fixed prefix plus the user id, so the same password hashes differently for each
            // user. The 32-byte result, Base64-encoded without line breaks, is 44 characters long.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    new PBEKeySpec(password.toCharArray(), ("belrirex-" + userId).getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Turns a missing algorithm or an invalid key spec into an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public HashMap<String, String> getCredentials() {
        HashMap<String, String> user = new HashMap<>();

        // The map always holds these three keys, and an absent entry maps to null.
        user.put("password", prefs.getString("password", null));
        user.put("email", prefs.getString("email", null));
        user.put("phoneKey", prefs.getString("phoneKey", null));

        return user;
    }

    public HashMap<String, Integer> getUserAndDistrictIds() {
        HashMap<String, Integer> userAndDistrictId = new HashMap<>();

        // -1 means that no id has been stored.
        userAndDistrictId.put("userIdKey", prefs.getInt("userIdKey", -1));
        userAndDistrictId.put("districtId", prefs.getInt("districtId", -1));

        return userAndDistrictId;
    }

    public int getUserId(){
        return prefs.getInt("userIdKey",-1);
    }

    public void setUserId(int userId) {
        prefs.edit().putInt("userIdKey", userId).apply();
    }

    public String getUserName() {
        // The key is spelled "userNameKay", and any writer must match that spelling.
        return prefs.getString("userNameKay", "");
    }
    public int getVoiceSearchExeCount() {
        return prefs.getInt("VoiceSearchExeCount", 0);
    }
    public int getVoiceSearchLimit() {
        return prefs.getInt("VoiceSearchLimit", 0);
    }


    public boolean isLoggedIn() {
        return prefs.getBoolean("IsLoggedIn", false);
    }

    public boolean canUseVoiceSearch(){
        int max=prefs.getInt("VoiceSearchLimit", 0);
        // A limit of zero or less means voice search is unlimited.
        if(max>0) {
            Calendar cl = Calendar.getInstance();
            long lastStamp = prefs.getLong("VoiceSearchStamp", 0);
            long timeDiff = (cl.getTimeInMillis() - lastStamp);
            // Integer division truncates. For example, 25 hours is 90,000,000 ms, which gives 25
            // and resets the counter, while 24h59m gives 24 and keeps it. A stamp of 0 makes the
            // difference huge, so the counter resets.
            int hoursFromLast = (int) (timeDiff / 3600000);
            // The usage counter starts over once more than 24 hours have passed.
            if (hoursFromLast > 24)
                setVoiceSearchExeCount(0);
            // Strict less-than, so with a limit of 3 the third recorded use blocks the next one.
            return prefs.getInt("VoiceSearchExeCount", 0) < max;
        }else return true;
    }

    public void setVoiceSearchLimit(int limit) {
        prefs.edit().putInt("VoiceSearchLimit", limit).apply();
    }

    public boolean isVoiceSearchEnable() {
        return prefs.getBoolean("IsVoiceSearchEnable", true);
    }

    public void setVoiceSearchEnable(boolean enable) {
        prefs.edit().putBoolean("IsVoiceSearchEnable", enable).apply();
    }

    public void setPriceControl(int priceControl) {
        prefs.edit().putInt("ProductsPriceControl", priceControl).apply();
    }

    public void setCartPriceControl(int priceControl) {
        prefs.edit().putInt("ProductsPriceControlCart", priceControl).apply();
    }

    public String getDeliveryAddressBook() {
        // Returns "[]" when nothing has been stored.
        return prefs.getString("deliveryAddressBook", "[]");
    }

    public void setDeliveryAddressBook(String addressBook) {
        prefs.edit().putString("deliveryAddressBook", addressBook).apply();
    }

    public void setVoiceSearchExeCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("VoiceSearchExeCount", count);
        editor.apply();
    }
}
