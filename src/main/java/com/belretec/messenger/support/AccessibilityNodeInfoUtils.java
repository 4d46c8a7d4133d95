/*
 * Exposes accessibility-node getters and setters as static one-line forwards, each passing its
 * arguments straight to the matching AccessibilityNodeInfo method or constant and returning its
 * result unchanged. Two wrappers carry a minimum content-change duration as plain milliseconds:
 * the setter builds a Duration and the getter reads one back, both through helper classes rather
 * than the node itself.
 */
package com.belretec.messenger.support;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

/** Static wrappers around newer {@link AccessibilityNodeInfo} methods. */
public abstract class AccessibilityNodeInfoUtils {
    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void setBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.setBoundsInWindow(rect);
    }

    public static void setContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setContainerTitle(charSequence);
    }

    /**
     * The flag maps to the node's initial-accessibility-focus request, which isRequestInitialFocus
     * reads back through hasRequestInitialAccessibilityFocus.
     */
    public static void setRequestInitialFocus(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setRequestInitialAccessibilityFocus(z);
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestInitialFocus(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.hasRequestInitialAccessibilityFocus();
    }

    public static void setDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(z);
    }

    public static void setQueryFromAppEnabled(AccessibilityNodeInfo accessibilityNodeInfo, View view, boolean z) {
        accessibilityNodeInfo.setQueryFromAppProcessEnabled(view, z);
    }

    /**
     * Duration.ofMillis accepts any long, negative values included, so no range check happens
     * here; for example 250 becomes a 250 ms Duration.
     */
    public static void setDurationMillis(AccessibilityNodeInfo accessibilityNodeInfo, long j) {
        AccessibilityNodeInfoApi34.setMinContentChangeDuration(accessibilityNodeInfo, Duration.ofMillis(j));
    }

    /**
     * Duration.toMillis drops any sub-millisecond part, so a stored 1.5 ms reads back as 1, and it
     * throws ArithmeticException if the count overflows a long.
     */
    public static long getDurationMillis(AccessibilityNodeInfo accessibilityNodeInfo) {
        return AccessibilityNodeUtils.getMinContentChangeDuration(accessibilityNodeInfo).toMillis();
    }
}
