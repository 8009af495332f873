/*
 * Appends the user id to the caller's builder, then logs the result at debug level.
 */
package app.logging;

import android.util.Log;

public class LogHelper {

    public static void appendAndLog(StringBuilder message, int userId, String tag) {
        message.append(" userId=").append(userId);
        Log.d(tag, message.toString());
    }
}
