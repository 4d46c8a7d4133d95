/*
 * Exposes a TouchExplorationHelper's virtual child views to the platform accessibility framework.
 * Node info comes from the helper's obtainNodeInfo, focus queries read the helper's two focused-id
 * fields, and actions on a virtual id either change those fields here or go to the helper's own
 * handlers. Integer.MIN_VALUE in a focused-id field means no view holds that focus, and actions
 * addressed to id -1 go to the host view itself.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

public final class AccessibilityHelper extends ScopeStore {
    public final TouchExplorationHelper host;

    public AccessibilityHelper(TouchExplorationHelper helper) {
        super(4);
        this.host = helper;
    }

    @Override
    public final AccessibilityActionNames createNodeInfo(int virtualViewId) {
        // Wraps a copy made by AccessibilityNodeInfo.obtain, so the caller owns and may recycle
        // the returned node without touching the helper's own instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host.obtainNodeInfo(virtualViewId).nodeInfo);
        return new AccessibilityActionNames(info);
    }

    @Override
    public final AccessibilityActionNames findFocusNode(int focusType) {
        int focusedId;
        TouchExplorationHelper helper = this.host;
        // Focus type 2 reads the accessibility-focus id; every other type reads the keyboard-focus
        // id.
        if (focusType == 2) {
            focusedId = helper.accessibilityFocusedId;
        } else {
            focusedId = helper.keyboardFocusedId;
        }
        // No view holds that focus, so there is no node to report.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(focusedId);
    }

    @Override
    public final boolean performVirtualAction(int virtualViewId, int action, Bundle arguments) {
        TouchExplorationHelper helper = this.host;
        View view = helper.hostView;
        boolean handled = true;
        // Id -1 addresses the host view, which handles the action through the platform's own
        // accessibility code.
        if (virtualViewId != -1) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 64) {
                        AccessibilityManager accessibilityManager = helper.accessibilityManager;
                        // Accessibility focus is only taken while both accessibility and touch
                        // exploration are on; otherwise the action reports unhandled.
                        if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                            handled = false;
                        } else {
                            int focusedId = helper.accessibilityFocusedId;
                            if (focusedId != virtualViewId) {
                                // The previous holder is cleared first, with its own 65536 event,
                                // so at most one virtual id holds accessibility focus; e.g. moving
                                // from id 3 to id 5 sends 65536 for 3, then 32768 for 5.
                                if (focusedId != Integer.MIN_VALUE) {
                                    helper.accessibilityFocusedId = Integer.MIN_VALUE;
                                    helper.hostView.invalidate();
                                    helper.sendEvent(focusedId, 65536);
                                }
                                helper.accessibilityFocusedId = virtualViewId;
                                view.invalidate();
                                helper.sendEvent(virtualViewId, 32768);
                            } else {
                                // Requesting focus for the id that already has it changes nothing
                                // and reports false.
                                handled = false;
                            }
                        }
                    } else {
                        if (action != 128) {
                            // Any action not matched in this chain goes to the helper's
                            // onPerformAction.
                            handled = helper.onPerformAction(virtualViewId, action, arguments);
                        } else if (helper.accessibilityFocusedId == virtualViewId) {
                            helper.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            helper.sendEvent(virtualViewId, 65536);
                        } else {
                            handled = false;
                        }
                    }
                } else {
                    handled = helper.clearKeyboardFocus(virtualViewId);
                }
            } else {
                handled = helper.requestKeyboardFocus(virtualViewId);
            }
        } else {
            WeakHashMap weakHashMap = ViewPropertyCache.cache;
            handled = view.performAccessibilityAction(action, arguments);
        }
        return handled;
    }
}
