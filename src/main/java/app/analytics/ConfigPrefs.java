/*
 * Keeps account figures in the "AppConfigPref" preferences file: points, balance, cart and
 * wishlist counts, and created and joined group counts. Getters exist only for points, balance and
 * the image base URL. A single editor made in the constructor serves every write, and each write
 * is flushed with apply.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPrefs {
    /**
     * Reused for every write; each method applies its own puts, so nothing stays pending between
     * calls.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public ConfigPrefs(Context context) {
        this.prefs = context.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public int getConfigBalance() {
        return this.prefs.getInt("configBalance", 0);
    }

    public int getConfigPoint() {
        return this.prefs.getInt("configPoint", 0);
    }

    public String getImageBaseUrl() {
        return this.prefs.getString("imageBaseUrl", "");
    }

    /**
     * Stores all six counters in one apply, so readers see them change together rather than one
     * key at a time.
     */
    public void saveConfig(int bouniPoint, int balance, int cartCount, int wishCount, int groupCreateCount, int groupJoinCount) {
        this.editor.putInt("configPoint", bouniPoint);
        this.editor.putInt("configBalance", balance);
        this.editor.putInt("configCartCount", cartCount);
        this.editor.putInt("configWishListCount", wishCount);
        this.editor.putInt("createdGroup", groupCreateCount);
        this.editor.putInt("joinedGroup", groupJoinCount);
        this.editor.apply();
    }

    /**
     * Overwrites the same "configPoint" key that saveConfig writes.
     */
    public void setConfigPoint(int bouniPoint) {
        this.editor.putInt("configPoint", bouniPoint).apply();
    }

    public void setConfigBalance(int balance) {
        this.editor.putInt("configBalance", balance).apply();
    }
}
