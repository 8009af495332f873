/*
 * Holds the list callback that created it and serves as the item click listener set on each new
 * NotificationAdapter.
 */
package com.belrirex.app.android.notification;

import app.notification.NotificationAdapter;

public class AdapterClickListener implements NotificationAdapter.ItemClickListener {
    public final NotificationListCallback listCallback;

    public AdapterClickListener(NotificationListCallback notificationListCallback) {
        this.listCallback = notificationListCallback;
    }
}
