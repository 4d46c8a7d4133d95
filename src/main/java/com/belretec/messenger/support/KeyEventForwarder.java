/*
 * Hands each key event straight to a BottomSheetDialogBase's superDispatchKeyEvent and returns its
 * handled flag unchanged, with no filtering of its own.
 */
package com.belretec.messenger.support;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventComponent {
    public final BottomSheetDialogBase target;

    public KeyEventForwarder(BottomSheetDialogBase bottomSheetDialogBase) {
        target = bottomSheetDialogBase;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return target.superDispatchKeyEvent(keyEvent);
    }
}
