/*
 * Accessibility node provider adapter over a ScopeStore. Its extra-data hook adds nothing to the
 * node info and only dereferences the inherited delegate, which throws if that delegate is null.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProviderAdapter extends AccessibilityNodeProviderAdapter {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.delegate.getClass();
    }

    public ExtraDataNodeProviderAdapter(ScopeStore scopeStore) {
        super(scopeStore);
    }
}
