/*
 * Reads a stored deal id, rating and deal URL from the "BelrirexReviewInformation" preferences
 * file and can wipe that file. Each getter wraps its single value in a one-entry map under a fixed
 * key. Callers write through the public editor.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class ReviewPrefs {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public ReviewPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("BelrirexReviewInformation", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * Answers a one-entry map; a missing key reads as 0, just as getRating reads 0f and getDealUrl
     * reads "".
     */
    public HashMap<String, Integer> getDealId() {
        HashMap<String, Integer> deal = new HashMap<>();
        deal.put("dealId", this.prefs.getInt("dealId", 0));
        return deal;
    }

    public HashMap<String, Float> getRating() {
        HashMap<String, Float> rating = new HashMap<>();
        rating.put("rating", this.prefs.getFloat("rating", 0f));
        return rating;
    }

    public HashMap<String, String> getDealUrl() {
        HashMap<String, String> dealUrl = new HashMap<>();
        dealUrl.put("url", this.prefs.getString("url", ""));
        return dealUrl;
    }

    /**
     * Removes every key in this file, not only the three read here; commit writes to disk before
     * returning, unlike apply.
     */
    public void clearReviews() {
        if (this.context != null) {
            this.editor.clear();
            this.editor.commit();
        }
    }
}
