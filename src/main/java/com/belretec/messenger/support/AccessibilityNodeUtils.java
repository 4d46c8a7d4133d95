/*
 * Static helper that returns AccessibilityNodeInfo's minimum duration between a node's content
 * change events.
 */
package com.belretec.messenger.support;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeUtils {
    public static Duration getMinContentChangeDuration(AccessibilityNodeInfo node) {
        return node.getMinDurationBetweenContentChanges();
    }
}
