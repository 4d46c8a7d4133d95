/*
 * Creates notification channels at default importance; ensureChannels does nothing.
 */
package com.belretec.messenger.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {
    /**
     * Has an empty body, so calling it creates no channel.
     */
    public static void ensureChannels() {
    }

    public static NotificationChannel createChannel(String name) {
        // Every channel shares DEFAULT_ID.
        return new NotificationChannel(ChannelIds.DEFAULT_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
