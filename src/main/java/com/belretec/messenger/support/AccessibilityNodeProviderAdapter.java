/*
 * Bridges the platform accessibility framework to a ScopeStore: each AccessibilityNodeProvider
 * callback is forwarded to the store, and node lookups unwrap the info field of the
 * AccessibilityActionNames the store returns. A null from the store is passed through as null.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final ScopeStore delegate;

    public AccessibilityNodeProviderAdapter(ScopeStore scopeStore) {
        this.delegate = scopeStore;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // A virtual id the store does not know yields null rather than dereferencing a missing
        // node.
        AccessibilityActionNames node = this.delegate.getNode(i);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
        // Text search is not supported: the call only forces a null check on the delegate and
        // always answers null.
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityActionNames focusedNode = this.delegate.getFocusedNode(i);
        if (focusedNode == null) {
            return null;
        }
        return focusedNode.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.delegate.performAction(i, i2, bundle);
    }
}
