/*
 * Receives broadcasts and extracts any RemoteInput results carried by the intent, without keeping
 * the returned bundle.
 */
package com.belrirex.app.android.home.utilities;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RemoteInput.getResultsFromIntent(intent);
    }
}
