/*
 * Abstract base holding a mode string, "automatic" by default, plus a shared Companion and a
 * lazily created value built with PUBLICATION thread-safety mode.
 */
package com.belretec.messenger.support;

import kotlin.LazyThreadSafetyMode;

public abstract class ModeBase {
    public static final Object lazyInstance;
    public final String mode;

    public static final ChatSerializers Companion;

    public ModeBase() {
        this.mode = "automatic";
    }
    public ModeBase(String mode) {
        this.mode = mode;
    }


    static {
        Companion = new ChatSerializers();
        lazyInstance = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, ScopeProvider.INSTANCE);
    }
}
