package com.belretec.messenger.support;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects a HiltActivity as soon as it has a context (before onCreate). variant is the role the
 * caller picks; HiltActivity passes 6.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    public final int variant;

    public ContextAvailableListener(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ((HiltActivity) this.target).inject();
    }
}
