/*
 * ChangeListener4 implementation whose onCreate, onDestroy and onResume all do nothing.
 */
package com.belretec.messenger.support;

public final class NoOpCallbacks implements ChangeListener4 {
    @Override
    public final void onCreate() {
    }
    @Override
    public final void onDestroy() {
    }
    @Override
    public final void onResume() {
    }
}
