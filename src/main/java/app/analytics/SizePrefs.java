/*
 * Opens the "AjkerdealprefSizedata" preferences file and can wipe it; callers read and write
 * through the public prefs and editor.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class SizePrefs {
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public SizePrefs(Context context) {
        this.context = context;
        // A null context leaves prefs and editor null.
        if (context != null) {
            this.prefs = context.getSharedPreferences("AjkerdealprefSizedata", Context.MODE_PRIVATE);
            this.editor = this.prefs.edit();
        }
    }

    /**
     * The context check also skips the null editor left by a null context; commit writes
     * synchronously.
     */
    public void clearSizes() {
        if (this.context != null) {
            this.editor.clear();
            this.editor.commit();
        }
    }
}
