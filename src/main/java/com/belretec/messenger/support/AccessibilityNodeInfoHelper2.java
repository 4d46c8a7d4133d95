/*
 * Thin static wrappers over platform AccessibilityNodeInfo calls. Each method passes its arguments
 * straight to the platform and, where a node or item comes back, wraps it in a project type.
 * Callers keep hold of the raw node, and nothing is cached or shared between calls, so the methods
 * can be used in any order.
 */
package com.belretec.messenger.support;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper2 {
    /**
     * Sets every CollectionItemInfo field through the platform builder in one chain, then wraps
     * the built object in CollectionItemInfoCompat.
     */
    public static CollectionItemInfoCompat createCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        AccessibilityNodeInfo.CollectionItemInfo.Builder builder = new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(heading).setColumnIndex(columnIndex).setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle);
        builder.setColumnTitle(columnTitle);
        AccessibilityNodeInfo.CollectionItemInfo build = builder.build();
        return new CollectionItemInfoCompat(build);
    }

    /**
     * i is the child index and i2 the platform prefetching strategy. A missing child gives null
     * instead of a wrapper, so callers must check the result; getParentNode follows the same rule.
     */
    public static AccessibilityActionNames getChildNode(AccessibilityNodeInfo accessibilityNodeInfo, int i, int i2) {
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(i, i2);
        if (child != null) {
            return new AccessibilityActionNames(child, 0);
        }
        return null;
    }

    public static AccessibilityActionNames getParentNode(AccessibilityNodeInfo accessibilityNodeInfo, int i) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(i);
        if (parent != null) {
            return new AccessibilityActionNames(parent, 0);
        }
        return null;
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setTextSelectable(z);
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        accessibilityNodeInfo.setUniqueId(str);
    }

    /**
     * obj must be a platform CollectionItemInfo, or the cast throws ClassCastException;
     * getRowTitle2 has the same requirement.
     */
    public static String getColumnTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getColumnTitle();
    }

    public static String getRowTitle2(Object obj) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) obj).getRowTitle();
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }
}
