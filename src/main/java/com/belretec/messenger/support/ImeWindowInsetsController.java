/*
 * Hides and shows the soft keyboard for rootView through the platform WindowInsetsController,
 * adding steps around the ComponentWrapper superclass behaviour. hideKeyboard uses the superclass
 * only when no insets controller is available. requestFocusAndShowKeyboard always finishes with
 * the superclass call after asking the controller to show the IME.
 */
package com.belretec.messenger.support;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeWindowInsetsController extends ComponentWrapper {
    /**
     * Must be set before either method can use the insets controller; while it is null, both
     * methods only run the superclass behaviour.
     */
    public View rootView;

    public ImeWindowInsetsController(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.rootView;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            // The flag is read right after the listener is registered and the listener is removed
            // straight after. So only a callback delivered during registration counts, and only a
            // type mask that includes the IME type sets it.
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            WindowInsetsController.OnControllableInsetsChangedListener onControllableInsetsChangedListener = new WindowInsetsController.OnControllableInsetsChangedListener() {
                @Override
                public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
                    atomicBoolean.set((typeMask & WindowInsets.Type.ime()) != 0);
                }
            };
            windowInsetsController.addOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
            // Fall back to the input method manager when the IME insets are not controllable.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            windowInsetsController.removeOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
            // The IME is still hidden through the controller after the input-method fallback, so
            // both paths are tried when the IME insets are not controllable.
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        super.hideKeyboard();
    }

    @Override
    public final void requestFocusAndShowKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.rootView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        // Without a controller, only the superclass call below runs.
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.requestFocusAndShowKeyboard();
    }
}
