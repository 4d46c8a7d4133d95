/*
 * Static one-line wrappers around framework fields and calls for bitmap decoding, notification
 * channels, camera output configurations, configuration color mode, canvas clipping and autofill.
 * Each one touches an API added in Android 8.0 (API 26), so callers must check the SDK level
 * before calling.
 */
package com.belretec.messenger.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public abstract class CompatHelper {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Returns null until a channel with this id has been registered with the manager;
     * createFallbackChannel uses the same id but does not register the channel.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String str) {
        // Uses default importance, and the name argument becomes the channel name shown to the
        // user.
        return new NotificationChannel("fcm_fallback_notification_channel", str, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class cls) {
        return new OutputConfiguration(size, cls);
    }

    /**
     * Stores the int as given; valid values are the Configuration COLOR_MODE bit flags.
     */
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void setNotImportantForAutofill(TextInputEditText textInputEditText) {
        // This excludes the field from autofill.
        textInputEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }
}
