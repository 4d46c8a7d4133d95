/*
 * Static helpers: each forwards its arguments to the matching NotificationManager channel or
 * channel group method and returns that method's result unchanged.
 */
package com.belretec.messenger.support;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

import java.util.List;

public abstract class NotificationChannelHelper {
    public static NotificationChannel getChannel(NotificationManager notificationManager, String channelId) {
        // The framework returns null when no channel has this id.
        return notificationManager.getNotificationChannel(channelId);
    }

    public static List<NotificationChannelGroup> getChannelGroups(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannelGroups();
    }

    public static String getChannelGroupId(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.getId();
    }

    public static String getChannelId(NotificationChannel notificationChannel) {
        return notificationChannel.getId();
    }

    public static List<NotificationChannel> getChannels(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannels();
    }

    public static void createChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
        // For an id that already exists, the framework updates some settings, such as name and
        // description, instead of adding a second channel.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static void createChannelGroup(NotificationManager notificationManager, NotificationChannelGroup notificationChannelGroup) {
        notificationManager.createNotificationChannelGroup(notificationChannelGroup);
    }

    public static void createChannelGroups(NotificationManager notificationManager, List<NotificationChannelGroup> list) {
        // Batch form: each group in the list is created as createChannelGroup would create it.
        notificationManager.createNotificationChannelGroups(list);
    }

    public static void createChannels(NotificationManager notificationManager, List<NotificationChannel> list) {
        // Batch form of createChannel, with the same rules for existing ids.
        notificationManager.createNotificationChannels(list);
    }

    public static void deleteChannel(NotificationManager notificationManager, String channelId) {
        // A deleted channel that is later created again with the same id gets back its earlier
        // settings.
        notificationManager.deleteNotificationChannel(channelId);
    }

    public static void deleteChannelGroup(NotificationManager notificationManager, String groupId) {
        // The framework also deletes every channel that belongs to the group.
        notificationManager.deleteNotificationChannelGroup(groupId);
    }
}
