/*
 * Opens the "AjkerdealprefdistrictInformation" preferences file and exposes its handle and an
 * editor for callers to read and write directly.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class DistrictPrefs {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public DistrictPrefs(Context context) {
        this.context = context;
        // With a null context both prefs and editor stay null.
        if (context != null) {
            prefs = context.getSharedPreferences("AjkerdealprefdistrictInformation", Context.MODE_PRIVATE);
            this.editor = this.prefs.edit();
        }
    }
}
