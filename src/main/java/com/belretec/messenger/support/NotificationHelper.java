/*
 * Wraps single Android and java.nio calls in static methods. They create notification channels,
 * read one back from NotificationManager, set JobInfo and StrictMode builder options, query a
 * ContentResolver with a Bundle, and create a symbolic link. Each method passes its arguments
 * straight through, so failures and API-level requirements are those of the wrapped call.
 */
package com.belretec.messenger.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationHelper {
    /**
     * NotificationChannel needs API 26.
     */
    public static NotificationChannel createMainChannel() {
        return new NotificationChannel("12345", "Brightnest_channel", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void clearDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("");
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    /**
     * Same display name as createMainChannel but a different channel id, so the system treats them
     * as two separate channels.
     */
    public static NotificationChannel createSecondaryChannel() {
        return new NotificationChannel("1245", "Brightnest_channel", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id is registered; createAvailabilityChannel
        // builds one with the same id.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] strArr, Bundle bundle) {
        // The null CancellationSignal means the query cannot be cancelled once started.
        return contentResolver.query(uri, strArr, bundle, null);
    }

    public static void setDefaultDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Channel for Brightnest notifications");
    }

    public static void createSymbolicLink(Path path, Path path2, FileAttribute[] fileAttributeArr) throws IOException {
        // path is the link to create and path2 the target it points to.
        Files.createSymbolicLink(path, path2, fileAttributeArr);
    }
}
