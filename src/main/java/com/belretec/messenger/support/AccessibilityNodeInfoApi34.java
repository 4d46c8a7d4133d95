/*
 * Static helper that passes a Duration straight to the node's setMinDurationBetweenContentChanges.
 */
package com.belretec.messenger.support;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeInfoApi34 {
    public static void setMinContentChangeDuration(AccessibilityNodeInfo info, Duration duration) {
        info.setMinDurationBetweenContentChanges(duration);
    }
}
