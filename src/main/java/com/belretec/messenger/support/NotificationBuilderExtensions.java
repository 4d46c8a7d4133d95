/*
 * Static helpers that each forward one argument to a single Android notification builder setter.
 * Each returns the builder that setter returns, so calls can be chained.
 */
package com.belretec.messenger.support;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilderExtensions {
    /**
     * Controls whether the system may offer generated reply suggestions for this action.
     */
    public static Notification.Action.Builder withGeneratedReplies(Notification.Action.Builder builder, boolean z) {
        return builder.setAllowGeneratedReplies(z);
    }

    public static Notification.Builder withCustomBigContent(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomBigContentView(remoteViews);
    }

    public static Notification.Builder withCustomContent(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomContentView(remoteViews);
    }

    public static Notification.Builder withCustomHeadsUpContent(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomHeadsUpContentView(remoteViews);
    }

    /**
     * Sets the reply history shown for remote input. The array is passed in its given order.
     */
    public static Notification.Builder withRemoteInputHistory(Notification.Builder builder, CharSequence[] charSequenceArr) {
        return builder.setRemoteInputHistory(charSequenceArr);
    }
}
