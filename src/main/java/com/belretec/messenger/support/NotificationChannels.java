package com.belretec.messenger.support;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
    public static void ensureChannels() {
    }

    public static NotificationChannel createChannel(String name) {
        NotificationChannel notificationChannel;
        // Importance 3 is IMPORTANCE_DEFAULT. Every channel shares DEFAULT_ID.
        notificationChannel = new NotificationChannel(ChannelIds.DEFAULT_ID, name, 3);
        return notificationChannel;
    }
}
