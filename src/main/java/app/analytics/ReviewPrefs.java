package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class ReviewPrefs {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public ReviewPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("BelrirexReviewInformation", 0);
        this.editor = this.prefs.edit();
    }

    public void clearReviews() {
        if (this.context != null) {
            this.editor.clear();
            this.editor.commit();
        }
    }
}
